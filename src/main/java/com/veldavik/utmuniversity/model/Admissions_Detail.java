package com.veldavik.utmuniversity.model;

/**
 * One major in the admissions form: its name, whether it is ticked, and a click counter.
 */
public class Admissions_Detail {

    private boolean check;
    private String industry;
    private int count_click;

    public Admissions_Detail(boolean check, String industry) {
        this.check = check;
        this.industry = industry;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getIndustry() {
        return industry;
    }

    public int getCount_click() {
        return count_click;
    }

    public void setCount_click(int count_click) {
        this.count_click = count_click;
    }
}
