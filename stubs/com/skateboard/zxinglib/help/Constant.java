// Stand-in for zxinglib (not on Maven Central): the request code used when starting the scanner.
package com.skateboard.zxinglib.help;

public final class Constant {
    public static final int SCAN_RESULT_CODE = 0x0101;

    private Constant() {
    }
}
