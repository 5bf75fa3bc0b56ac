package com.lorrovio.live.bean;

/**
 * Request body of getVideoFormDecrypt (key, data) and also its response (encryptkey,
 * encryptdata). The decrypted data is VideoFormBean JSON.
 */
public class EncryptBean {

    private String data;
    private String encryptdata;
    private String encryptkey;
    private String key;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getEncryptdata() {
        return encryptdata;
    }

    public void setEncryptdata(String encryptdata) {
        this.encryptdata = encryptdata;
    }

    public String getEncryptkey() {
        return encryptkey;
    }

    public void setEncryptkey(String encryptkey) {
        this.encryptkey = encryptkey;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
