/*
 * Models one enemy bullet. Start places it at the firing enemy's position, picks a per-step
 * velocity from one of the enemy's SendType pattern codes, and then moves it one step. Test
 * switches it off once its position leaves the given rectangle.
 */
package com.raldaren.ZhanJi;

import android.graphics.Rect;

public class ZiDan {

    
	 /**
	  * X and Y hold the exact float position; LastX and LastY hold the position before the latest
	  * step, truncated to int.
	  */
	 public float X =0,Y =0 ;
     public int LastX = 0,LastY = 0;      
     public int Type = 0 ;        //子弹类型
     public Boolean IsMy = false ;
     public Boolean IsEnabled = false;     
          
     /**
      * The velocity added to X and Y on each step.
      */
     public float OffsetX = 0, OffsetY = 0;
     public int SendType = 0;

     
     public  void Start(EnemyDoc enemy,MyFighter my,int sendtypeindex)
     {
	
    	 final int Speed = 10;
     	int MyX, MyY;
         int TargetX, TargetY;
         MyX = enemy.Pos.x;
         MyY = enemy.Pos.y; 
         Type = enemy.ZiDanType;

         TargetX = my.GetX();
         TargetY = my.GetY();
         

         IsEnabled = true;
         X = MyX;
         Y = MyY;

         // An index outside 0 to 10 falls back to entry 0 of enemy.SendType.
         if (sendtypeindex < 0 || sendtypeindex > 10)
             sendtypeindex = 0;

         int SendType;

         SendType = enemy.SendType[sendtypeindex];
         // Code 5 has no direction, so it, like any code outside 0 to 9, becomes 0, the aimed
         // shot.
         if (SendType < 0 || SendType > 9 || SendType == 5)
             SendType = 0;

         
         //八方位速度相等需除2进位，所以使用0.707
         double OffsetR = Speed* 0.707;

         switch (SendType)
         {
             // Scales the vector to the target so its length is Speed. For example, a target 30
             // right and 40 below gives a length of 50 and times of 5, so the offset is (6, 8).
             // When the target sits exactly on the enemy, the shot goes straight down the y axis
             // at 7.07.
             case 0: //瞄准目标的子弹 
		         {            
		        	 OffsetY = TargetY - MyY;        //飞机位置与目标距离
		             OffsetX = TargetX - MyX;         
		             double length = Math.sqrt(OffsetX * OffsetX + OffsetY * OffsetY);   //到目标距离
		
		             if (length > 0)
		             {
		            	 double times = length / Speed;
		                 OffsetX = (float) (OffsetX / times);
		                 OffsetY = (float) (OffsetY / times);
		             }
		             else
		             {
		                 OffsetX = 0;
		                 OffsetY = (float) OffsetR;
		             }
	      
		         }
	         
             break;
        
             case 1:
            	 
                 OffsetX = (float) -OffsetR;
                 OffsetY = (float) (OffsetR);
                 break;
        
             case 2: 
            
                 OffsetX = 0;
                 OffsetY = Speed;
                 break;
        
             case 3:
        	 
                 OffsetX = (float) OffsetR;
                 OffsetY = (float) OffsetR;
                 break;
        
             case 4: 
        	 
                 OffsetX = -Speed;
                 OffsetY = 0;
                 break;
        
             case 6: 
        	 
                 OffsetX = Speed;
                 OffsetY = 0;
                 break;
        
             case 7:
        	 
                 OffsetX = (float) (-OffsetR);
                 OffsetY = (float) (-OffsetR);
                 break;
        
             case 8: 

                 OffsetX = 0;
                 OffsetY = -Speed;
                 break;
        
             case 9: 

                 OffsetX = (float) (OffsetR);
                 OffsetY = (float) (-OffsetR);
                 break;        
         }
         
         // Records the starting point as the last position and then applies one step, so the
         // bullet begins one step away from the enemy.
         LastX = (int) X;
         LastY = (int) Y;
         X = X + OffsetX;
         Y = Y + OffsetY;
         
     }
     
     
     public void Test(Rect rect) 
     {
         // Compares the position with 0 and with rect.right and rect.bottom, not with rect.left or
         // rect.top; a position equal to right or bottom already counts as outside.
         if (X < 0 || Y < 0 || X >= rect.right || Y >= rect.bottom)
             IsEnabled = false;
     }

}
