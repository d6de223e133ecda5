package com.selnolia.constants;

/**
 * This class is to keep constants regarding names of all codes.
 */
public class ProductCodes {

    /**
     * Codes are short fixed strings; NONE_CODE is four characters while the rest are five.
     */
    public static String STANDARD_PRODUCT = "STDPR";
    public static String FOLIC_ACID_CODE = "FOLCA";
    public static String SQUARE_CODE = "SQR01";
    public static String FLOOD_CODE = "FLD01";
    public static String POSITION_ONE = "POS01";
    public static String POSITION_TWO = "POS02";
    public static String CANCEL_ZERO = "CAN00";
    public static String CANCEL_ONE = "CAN01";
    public static String NONE_CODE = "NONE";
}
