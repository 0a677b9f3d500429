package com.raldaren.ZhanJi;


public final class R {
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int primaryTextColor=0x7f010001;
        public static final int secondaryTextColor=0x7f010002;
        public static final int keywords=0x7f010003;
        public static final int refreshInterval=0x7f010004;
        public static final int textColor=0x7f010005;
        public static final int backgroundTransparent=0x7f010006;
    }
    public static final class drawable {
        public static final int bg=0x7f020000;
        public static final int bg1=0x7f020001;
        public static final int blast_1=0x7f020002;
        public static final int blast_10=0x7f020003;
        public static final int blast_11=0x7f020004;
        public static final int blast_12=0x7f020005;
        public static final int blast_13=0x7f020006;
        public static final int blast_14=0x7f020007;
        public static final int blast_15=0x7f020008;
        public static final int blast_2=0x7f020009;
        public static final int blast_3=0x7f02000a;
        public static final int blast_4=0x7f02000b;
        public static final int blast_5=0x7f02000c;
        public static final int blast_6=0x7f02000d;
        public static final int blast_7=0x7f02000e;
        public static final int blast_8=0x7f02000f;
        public static final int blast_9=0x7f020010;
        public static final int blast_f01=0x7f020011;
        public static final int blast_f02=0x7f020012;
        public static final int blast_f03=0x7f020013;
        public static final int blast_f04=0x7f020014;
        public static final int blast_f05=0x7f020015;
        public static final int blast_f06=0x7f020016;
        public static final int blast_f07=0x7f020017;
        public static final int blast_f08=0x7f020018;
        public static final int blast_f09=0x7f020019;
        public static final int blast_f10=0x7f02001a;
        public static final int blast_f11=0x7f02001b;
        public static final int blast_f12=0x7f02001c;
        public static final int blast_f13=0x7f02001d;
        public static final int blast_f14=0x7f02001e;
        public static final int blast_f15=0x7f02001f;
        public static final int boss1=0x7f020020;
        public static final int boss1s=0x7f020021;
        public static final int boss2=0x7f020022;
        public static final int boss2s=0x7f020023;
        public static final int boss3=0x7f020024;
        public static final int boss3s=0x7f020025;
        public static final int boss4=0x7f020026;
        public static final int boss4s=0x7f020027;
        public static final int boss5=0x7f020028;
        public static final int boss5s=0x7f020029;
        public static final int boss6=0x7f02002a;
        public static final int boss6s=0x7f02002b;
        public static final int enemy1=0x7f02002c;
        public static final int enemy10=0x7f02002d;
        public static final int enemy11=0x7f02002e;
        public static final int enemy12=0x7f02002f;
        public static final int enemy13=0x7f020030;
        public static final int enemy2=0x7f020031;
        public static final int enemy3=0x7f020032;
        public static final int enemy4=0x7f020033;
        public static final int enemy5=0x7f020034;
        public static final int enemy6=0x7f020035;
        public static final int enemy7=0x7f020036;
        public static final int enemy8=0x7f020037;
        public static final int enemy9=0x7f020038;
        public static final int icon=0x7f020039;
        public static final int missile=0x7f02003a;
        public static final int my=0x7f02003b;
        public static final int my1=0x7f02003c;
        public static final int myzd=0x7f02003d;
        public static final int pause=0x7f02003e;
        public static final int s1=0x7f02003f;
        public static final int s2=0x7f020040;
        public static final int s3=0x7f020041;
        public static final int s4=0x7f020042;
        public static final int s5=0x7f020043;
        public static final int unpause=0x7f020044;
        public static final int zd1=0x7f020045;
        public static final int zd2=0x7f020046;
        public static final int zd3=0x7f020047;
    }
    public static final class id {
        public static final int LinearLayout01=0x7f06000b;
        public static final int TextView01=0x7f06000e;
        public static final int adYoumi=0x7f060001;
        public static final int admob=0x7f060000;
        public static final int btnBack=0x7f06001c;
        public static final int btnBack1=0x7f06000a;
        public static final int btnContinue=0x7f060010;
        public static final int btnContinue1=0x7f060002;
        public static final int btnContinue2=0x7f060004;
        public static final int btnContinue3=0x7f060005;
        public static final int btnContinue4=0x7f060006;
        public static final int btnContinue5=0x7f060007;
        public static final int btnContinue6=0x7f060008;
        public static final int btnExit=0x7f060012;
        public static final int btnScore=0x7f060011;
        public static final int btnStart=0x7f06000d;
        public static final int btnZuoBi=0x7f06000f;
        public static final int incAds=0x7f06000c;
        public static final int txtScore00=0x7f060009;
        public static final int txtScore1=0x7f060003;
        public static final int txtScore10=0x7f06001b;
        public static final int txtScore2=0x7f060013;
        public static final int txtScore3=0x7f060014;
        public static final int txtScore4=0x7f060015;
        public static final int txtScore5=0x7f060016;
        public static final int txtScore6=0x7f060017;
        public static final int txtScore7=0x7f060018;
        public static final int txtScore8=0x7f060019;
        public static final int txtScore9=0x7f06001a;
    }
    public static final class layout {
        public static final int ads=0x7f030000;
        public static final int cont=0x7f030001;
        public static final int main=0x7f030002;
        public static final int score=0x7f030003;
    }
    public static final class raw {
        public static final int baozha1=0x7f040000;
        public static final int baozha2=0x7f040001;
        public static final int bgm=0x7f040002;
        public static final int zd=0x7f040003;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int back=0x7f050006;
        public static final int cont=0x7f050003;
        public static final int exit=0x7f050005;
        public static final int gameover=0x7f050008;
        public static final int hello=0x7f050000;
        public static final int main=0x7f05000c;
        public static final int missionend=0x7f050007;
        public static final int ok=0x7f050009;
        public static final int pause=0x7f05000a;
        public static final int resume=0x7f05000b;
        public static final int score=0x7f050004;
        public static final int start=0x7f050002;
        public static final int zuobi=0x7f05000d;
    }

    public static final class styleable {
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
        public static final int com_admob_android_ads_AdView_keywords = 3;
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        public static final int[] net_youmi_android_AdView = {
            0x7f010005, 0x7f010006
        };
        public static final int net_youmi_android_AdView_backgroundTransparent = 1;
        public static final int net_youmi_android_AdView_textColor = 0;
    };
}
