package com.lorrovio.live.bean;

/**
 * EventBus event telling MainActivity the new personaltype and num after a profile edit.
 */
public class EventInformationBean {

    private int num;
    private int personaltype;

    public EventInformationBean(int personaltype, int num) {
        this.personaltype = personaltype;
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPersonaltype() {
        return personaltype;
    }

    public void setPersonaltype(int personaltype) {
        this.personaltype = personaltype;
    }
}
