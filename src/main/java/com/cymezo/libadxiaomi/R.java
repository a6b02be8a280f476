package com.cymezo.libadxiaomi;

public final class R {
    public static final class attr {
    }
    public static final class xml {
        public static int file_paths=0x7f020000;
    }
}
