package com.veldavik.utmuniversity.khaothi.modeldapan;

/**
 * One answer choice ("A".."D") of a test question.
 */
public class DapAn {
    private String dapan;

    public DapAn(String dapan) {
        this.dapan = dapan;
    }

    public String getDapan() {
        return dapan;
    }
}
