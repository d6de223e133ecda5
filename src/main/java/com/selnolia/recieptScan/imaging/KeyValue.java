package com.selnolia.recieptScan.imaging;

/**
 * Mutable pair of a string key and an untyped value; either may be null.
 */
public class KeyValue {

    private String key;
    private Object value;

    /**
     * Order of the setters does not matter; both are plain field stores.
     */
    public KeyValue(String Key, Object value) {
        setValue(value);
        setKey(Key);
    }

    public String getKey() {
        return key;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }

}
