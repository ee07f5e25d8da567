package com.melrotro.idcard;

public final class R {
    private R() {}

    public static final class attr {
        public static final int asv_circle_radius = 0x7f04002e;
        public static final int asv_circle_text_size = 0x7f04002f;
        public static final int asv_current_select_color = 0x7f040030;
        public static final int asv_current_select_step = 0x7f040031;
        public static final int asv_default_select_color = 0x7f040032;
        public static final int asv_height = 0x7f040033;
        public static final int asv_text_color = 0x7f040034;
        public static final int asv_text_margin_left = 0x7f040035;
        public static final int asv_title_size = 0x7f040036;
        public static final int asv_triangle_width = 0x7f040037;

        private attr() {}
    }

    public static final class string {
        public static final int app_name = 0x7f100027;

        private string() {}
    }

    public static final class styleable {
        public static final int ArrowStepView_asv_circle_radius = 0;
        public static final int ArrowStepView_asv_circle_text_size = 1;
        public static final int ArrowStepView_asv_current_select_color = 2;
        public static final int ArrowStepView_asv_current_select_step = 3;
        public static final int ArrowStepView_asv_default_select_color = 4;
        public static final int ArrowStepView_asv_height = 5;
        public static final int ArrowStepView_asv_text_color = 6;
        public static final int ArrowStepView_asv_text_margin_left = 7;
        public static final int ArrowStepView_asv_title_size = 8;
        public static final int ArrowStepView_asv_triangle_width = 9;
        public static final int[] ArrowStepView = {
                R.attr.asv_circle_radius,
                R.attr.asv_circle_text_size,
                R.attr.asv_current_select_color,
                R.attr.asv_current_select_step,
                R.attr.asv_default_select_color,
                R.attr.asv_height,
                R.attr.asv_text_color,
                R.attr.asv_text_margin_left,
                R.attr.asv_title_size,
                R.attr.asv_triangle_width
        };

        private styleable() {}
    }
}
