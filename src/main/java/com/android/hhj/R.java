package com.android.hhj;

/** 自动生成 资源类引用. 不要修改的. */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int add=0x7f050005;
        public static final int average=0x7f05000c;
        public static final int cgwb=0x7f050000;
        public static final int chengji=0x7f050001;
        public static final int clear=0x7f050009;
        public static final int count=0x7f050008;
        public static final int fails=0x7f05000d;
        public static final int linearLayout1=0x7f050007;
        public static final int linearLayout2=0x7f050004;
        public static final int number=0x7f05000b;
        public static final int total=0x7f05000a;
        public static final int undo=0x7f050006;
        public static final int xfwb=0x7f050002;
        public static final int xuefen=0x7f050003;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class string {
        public static final int aboutMessage=0x7f04000c;
        public static final int aboutTitle=0x7f04000b;
        public static final int add=0x7f040003;
        public static final int addWrong=0x7f040007;
        public static final int app_name=0x7f040000;
        public static final int chengji=0x7f040001;
        public static final int clear=0x7f040006;
        public static final int count=0x7f040005;
        public static final int countWrong=0x7f040008;
        public static final int info=0x7f04000a;
        public static final int ok_label=0x7f04000d;
        public static final int undo=0x7f040004;
        public static final int undoWrong=0x7f040009;
        public static final int xuefen=0x7f040002;
    }
}
