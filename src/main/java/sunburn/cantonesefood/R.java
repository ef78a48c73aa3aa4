package sunburn.cantonesefood;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int btn_c_bread=0x7f020000;
        public static final int btn_c_cereal=0x7f020001;
        public static final int btn_c_noodles=0x7f020002;
        public static final int btn_c_rice=0x7f020003;
        public static final int btn_d_coffee=0x7f020004;
        public static final int btn_d_juice=0x7f020005;
        public static final int btn_d_milk=0x7f020006;
        public static final int btn_d_soup=0x7f020007;
        public static final int btn_d_tea=0x7f020008;
        public static final int btn_d_water=0x7f020009;
        public static final int btn_f_apple=0x7f02000a;
        public static final int btn_f_banana=0x7f02000b;
        public static final int btn_f_fruit=0x7f02000c;
        public static final int btn_f_orange=0x7f02000d;
        public static final int btn_f_tomato=0x7f02000e;
        public static final int btn_left=0x7f02000f;
        public static final int btn_m_beef=0x7f020010;
        public static final int btn_m_chicken=0x7f020011;
        public static final int btn_m_crab=0x7f020012;
        public static final int btn_m_fish=0x7f020013;
        public static final int btn_m_ham=0x7f020014;
        public static final int btn_m_lobster=0x7f020015;
        public static final int btn_random=0x7f020016;
        public static final int btn_right=0x7f020017;
        public static final int btn_s_cake=0x7f020018;
        public static final int btn_s_candy=0x7f020019;
        public static final int btn_s_icecream=0x7f02001a;
        public static final int btn_test=0x7f02001b;
        public static final int btn_u_bowl=0x7f02001c;
        public static final int btn_u_chopsticks=0x7f02001d;
        public static final int btn_u_cup=0x7f02001e;
        public static final int btn_u_fork=0x7f02001f;
        public static final int btn_u_knife=0x7f020020;
        public static final int btn_u_napkin=0x7f020021;
        public static final int btn_u_plate=0x7f020022;
        public static final int btn_u_spoon=0x7f020023;
        public static final int btn_v_broccoli=0x7f020024;
        public static final int btn_v_carrots=0x7f020025;
        public static final int btn_v_greenbean=0x7f020026;
        public static final int btn_v_lettuce=0x7f020027;
        public static final int btn_vegetables=0x7f020028;
        public static final int icon=0x7f020029;
    }
    public static final class id {
        public static final int AdView01=0x7f060006;
        public static final int btn1=0x7f06000c;
        public static final int btn2=0x7f06000a;
        public static final int btn3=0x7f060009;
        public static final int btn4=0x7f06000b;
        public static final int btnBack=0x7f060008;
        public static final int btnNext=0x7f060004;
        public static final int btnPrev=0x7f060001;
        public static final int btnRandom=0x7f060003;
        public static final int btnTest=0x7f060005;
        public static final int foodImageView=0x7f060002;
        public static final int mainlayout=0x7f060000;
        public static final int testlayout=0x7f060007;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int testlayout=0x7f030001;
    }
    public static final class raw {
        public static final int apple=0x7f040000;
        public static final int banana=0x7f040001;
        public static final int beef=0x7f040002;
        public static final int bowl=0x7f040003;
        public static final int bread=0x7f040004;
        public static final int broccoli=0x7f040005;
        public static final int cake=0x7f040006;
        public static final int candy=0x7f040007;
        public static final int carrots=0x7f040008;
        public static final int cereal=0x7f040009;
        public static final int chicken=0x7f04000a;
        public static final int chopsticks=0x7f04000b;
        public static final int coffee=0x7f04000c;
        public static final int crab=0x7f04000d;
        public static final int cup=0x7f04000e;
        public static final int fish=0x7f04000f;
        public static final int fork=0x7f040010;
        public static final int fruit=0x7f040011;
        public static final int greenbean=0x7f040012;
        public static final int ham=0x7f040013;
        public static final int icecream=0x7f040014;
        public static final int juice=0x7f040015;
        public static final int knife=0x7f040016;
        public static final int lettuce=0x7f040017;
        public static final int lobster=0x7f040018;
        public static final int milk=0x7f040019;
        public static final int napkin=0x7f04001a;
        public static final int noodles=0x7f04001b;
        public static final int orange=0x7f04001c;
        public static final int plate=0x7f04001d;
        public static final int rice=0x7f04001e;
        public static final int soup=0x7f04001f;
        public static final int spoon=0x7f040020;
        public static final int tea=0x7f040021;
        public static final int tomato=0x7f040022;
        public static final int vegetables=0x7f040023;
        public static final int water=0x7f040024;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
