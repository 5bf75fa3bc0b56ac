package com.lorrovio.live.bean;

/**
 * Request body of every call but getVideoFormDecrypt, sent as Gson JSON. Fields left null are
 * left out of the JSON, and every value is a String.
 */
public class SetData {

    private String answer;
    private String birthday;
    private String cid;
    private String cishu;
    private String code;
    private String content;
    private String cpid;
    private String did;
    private String exid;
    private String gid;
    private String grade;
    private String id;
    private String img;
    private String mid;
    private String name;
    private String nickname;
    private String oid;
    private String page;
    private String password;
    private String realname;
    private String registrationid;
    private String school;
    private String sex;
    private String sharemsg;
    private String sid;
    private String siid;
    private String state;
    private String teacherid;
    private String tel;
    private String text;
    private String time;
    private String type;
    private String version;
    private String vid;
    private String wid;

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCishu(String cishu) {
        this.cishu = cishu;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setExid(String exid) {
        this.exid = exid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRegistrationid(String registrationid) {
        this.registrationid = registrationid;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSharemsg(String sharemsg) {
        this.sharemsg = sharemsg;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSiid(String siid) {
        this.siid = siid;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
