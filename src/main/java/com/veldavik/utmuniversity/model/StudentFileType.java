/*
 * Holds string constants equal to the JSON keys of StudentFile's seven lists, so a document
 * category can be picked by its key.
 */
package com.veldavik.utmuniversity.model;

public class StudentFileType {
    public static final String PORTRAIT_IMAGE = "anhchandung";
    public static final String IDENTICAL_IMAGE = "chungminhthu";
    public static final String SCHOOL_REPORT = "hocba";
    public static final String DIPLOMA = "bangtotnghiep";
    public static final String MARK_REPORT = "bangdiem";
    public static final String OTHER = "tailieukhac";
    public static final String CURRICULUM_VIATE = "soyeulylich";
}
