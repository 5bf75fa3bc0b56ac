/*
 * Turns socket events into ObserverModel objects and broadcasts them to java.util.Observer
 * instances. The socket layer calls emitterListenerResut with an event name and arguments. The
 * method parses any JSON payload and calls a private helper, which fills a model with an event
 * type string and payload, then notifies observers. Each helper calls setChanged before
 * notifyObservers, because Observable skips notification unless the changed flag is set, and
 * clears the flag afterwards. Event names the switch does not list are ignored, and
 * requestSocketResult does nothing.
 */
package com.lorrovio.live.socketservice.chatroom;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.lorrovio.live.socketservice.bean.ObserverModel;
import com.lorrovio.live.socketservice.listener.IChatRoom;

import java.util.ArrayList;
import java.util.Observable;

public class BaseChatRoom extends Observable implements IChatRoom {

    private String TAG = BaseChatRoom.class.getSimpleName();

    /**
     * Package-private, so instances can only be created from this package, for example by
     * MainChatRoom.
     */
    BaseChatRoom() {}

    /**
     * Observers receive the model as the notifyObservers argument and branch on its event type
     * string, here "login" with the user count.
     */
    private void login(int numUsers){
        setChanged();
        ObserverModel observerModel = new ObserverModel();
        observerModel.setEventType("login");
        ObserverModel.Login login = new ObserverModel.Login();
        login.setNumUsers(numUsers);
        observerModel.setLogin(login);
        notifyObservers(observerModel);
    }

    /**
     * Sends code, message and total watch time under "watch_video_form".
     */
    private void videoForm(int code,String msg,int watchtime){
        setChanged();
        ObserverModel observerModel = new ObserverModel();
        observerModel.setEventType("watch_video_form");
        ObserverModel.VIdeoForm vIdeoForm = new ObserverModel.VIdeoForm();
        vIdeoForm.setCode(code);
        vIdeoForm.setMsg(msg);
        vIdeoForm.setWatchtimezong(watchtime);
        observerModel.setVideoForm(vIdeoForm);
        notifyObservers(observerModel);
    }

    private void newNum(int code,int num,int cishu){
        setChanged();
        ObserverModel observerModel = new ObserverModel();
        observerModel.setEventType("new_num");
        ObserverModel.NewNum newNum = new ObserverModel.NewNum();
        newNum.setCode(code);newNum.setNum(num);newNum.setCishu(cishu);
        observerModel.setNewNum(newNum);
        notifyObservers(observerModel);
    }
    /**
     * Carries twelve payload fields under "new_msg_update_v110". The -100 and empty-string
     * defaults for missing fields are set by the caller, not here.
     */
    private  void newUp(int vid,int type,int cishu,String code,String msg,int mid,
                        int time,String nickname,int nospecks,int allnospeaks,int kickout,int black){
        setChanged();
        ObserverModel observerModel = new ObserverModel();
        observerModel.setEventType("new_msg_update_v110");
        ObserverModel.NewUp newUp = new ObserverModel.NewUp();
        newUp.setVid(vid);
        newUp.setType(type);
        newUp.setCishu(cishu);
        newUp.setCode(code);newUp.setMsg(msg);newUp.setMid(mid);newUp.setTime(time);newUp.setNickname(nickname);newUp.setNospecks(nospecks);
        newUp.setAllnospeaks(allnospeaks);newUp.setKickout(kickout);newUp.setBlack(black);
        observerModel.setNewUp(newUp);
        notifyObservers(observerModel);
    }

    /**
     * Sends the parsed comment list under "new_msg_v122" with no other fields set.
     */
    private void pingLun(ArrayList<ObserverModel.PingLun> pingLunArrayList){
        setChanged();
        ObserverModel observerModel = new ObserverModel();
        observerModel.setEventType("new_msg_v122");
        observerModel.setPingLun(pingLunArrayList);
        notifyObservers(observerModel);
    }

    private void newMessage(String name, String message){
        setChanged();
        ObserverModel observerModel = new ObserverModel();
        observerModel.setEventType("message");
        ObserverModel.NewMessage newMessage = new ObserverModel.NewMessage();
        newMessage.setUsername(name);
        newMessage.setMessage(message);
        observerModel.setNewMessage(newMessage);
        notifyObservers(observerModel);
    }

    /**
     * This and the helpers below it send only an event type, with no payload.
     */
    private void reconnect_error(){
        setChanged();
        ObserverModel observerModel = new ObserverModel();
        observerModel.setEventType("reconnect_error");
        notifyObservers(observerModel);
    }

    private void reconnect_timeout(){
        setChanged();
        ObserverModel observerModel = new ObserverModel();
        observerModel.setEventType("reconnect_timeout");
        notifyObservers(observerModel);
    }
    /**
     * Observers must compare against this exact string, which differs from the incoming
     * "reconnect_attempt" name.
     */
    private void reconnect_attempt(){
        setChanged();
        ObserverModel observerModel = new ObserverModel();
        observerModel.setEventType("reconnect_attemtp");
        notifyObservers(observerModel);
    }
    private void reconnect_failed(){
        setChanged();
        ObserverModel observerModel = new ObserverModel();
        observerModel.setEventType("reconnect_failed");
        notifyObservers(observerModel);
    }

    private void reconnecting(){
        setChanged();
        ObserverModel observerModel = new ObserverModel();
        observerModel.setEventType("reconnecting");
        notifyObservers(observerModel);
    }

    private void reconnect(){
        setChanged();
        ObserverModel observerModel = new ObserverModel();
        observerModel.setEventType("reconnect");
        notifyObservers(observerModel);
    }

    private void disconnect(){
        setChanged();
        ObserverModel observerModel = new ObserverModel();
        observerModel.setEventType("disconnect");
        notifyObservers(observerModel);
    }

    private void connect(){
        setChanged();
        ObserverModel observerModel = new ObserverModel();
        observerModel.setEventType("connect");
        notifyObservers(observerModel);
    }

    private void connect_error(){
        setChanged();
        ObserverModel observerModel = new ObserverModel();
        observerModel.setEventType("connect_error");
        notifyObservers(observerModel);
    }

    @Override
    public void requestSocketResult(String event, Object... args) {
        switch (event) {

        }
    }

    @Override
    public void emitterListenerResut(String event, Object... args) {
        // Several incoming names are remapped: "error" is sent as connect_error, and
        // "connect_timeout" as reconnect_timeout.
        switch (event) {
            case "connect":
                connect();
                break;
            case "connect_error":
                Log.e(TAG, "EVENT_CONNECT_ERROR");
                connect_error();
                break;

            case "reconnect_error":
                Log.e(TAG, "EVENT_RECONNECT_ERROR");
                reconnect_error();
                break;

            case "connect_timeout":
                Log.e(TAG, "EVENT_CONNECT_TIMEOUT");
                reconnect_timeout();
                break;

            case "reconnect":
                Log.d(TAG, "EVENT_RECONNECT");
                reconnect();
                break;

            case "error":
                Log.e(TAG, "EVENT_ERROR");
                connect_error();
                break;

            case "disconnect":
                disconnect();
                break;

            case "reconnect_attempt":
                Log.e(TAG, "EVENT_RECONNECT_ATTEMPT");
                reconnect_attempt();
                break;

            case "reconnect_failed":
                Log.e(TAG, "EVENT_RECONNECT_FAILED");
                reconnect_failed();
                break;

            case "reconnecting":
                Log.e(TAG, "EVENT_RECONNECTING");
                reconnecting();
                break;

            case "new_msg_update_v110":
                // Here args[0] must be a String holding a JSON object; another type throws
                // ClassCastException.
                JSONObject twojosn = JSONObject.parseObject((String)args[0]);
                Log.e("BASECHATROOM", twojosn.toJSONString());
                // getString returns null if "code" is absent, so observers can receive a null
                // code.
                String code2 = twojosn.getString("code");
                // -100 marks a field missing from the payload
                int vid2 = twojosn.getInteger("vid")!=null?twojosn.getInteger("vid"):-100;
                int type2 = twojosn.getInteger("type")!=null?twojosn.getInteger("type"):-100;
                int cishu2 = twojosn.getInteger("cishu")!=null?twojosn.getInteger("cishu"):-100;
                int mid2 = twojosn.getInteger("mid")!=null?twojosn.getInteger("mid"):-100;
                int time2 = twojosn.getInteger("time")!=null?twojosn.getInteger("time"):-100;
                int allnospeaks2 = twojosn.getInteger("allnospeaks")!=null?twojosn.getInteger("allnospeaks"):-100;
                int kickout2 = twojosn.getInteger("kickout")!=null?twojosn.getInteger("kickout"):-100;
                int black2 = twojosn.getInteger("black")!=null?twojosn.getInteger("black"):-100;
                int nospecks2 = twojosn.getInteger("nospecks")!=null?twojosn.getInteger("nospecks"):-100;
                // If msg or nickname is absent it becomes an empty string. For example, a payload
                // of {"vid":7} produces vid 7, every other int field set to -100, and both strings
                // empty.
                newUp(vid2,type2,cishu2,code2,twojosn.getString("msg")!=null?twojosn.getString("msg"):"",mid2,time2,twojosn.getString("nickname")!=null?twojosn.getString("nickname"):"",nospecks2,allnospeaks2,kickout2,black2);
                break;
            case "new_msg_v122":
                JSONObject three = JSONObject.parseObject((String)args[0]);
                LogUtils.i(three);
                LogUtils.i(three != null ? three.get("data") : null);
                // Observers are notified only when the payload parses and contains "data";
                // otherwise this event is dropped without any notification.
                if ((three !=null) && (three.get("data")!=null)) {
                    pingLun((ArrayList<ObserverModel.PingLun>) JSON.parseArray(three.get("data").toString()).toJavaList(ObserverModel.PingLun.class));
                }
                break;
            case "new_num":
                JSONObject jsonObject2 = JSONObject.parseObject((String)args[0]);
                // Unlike new_msg_update_v110, these values are unboxed directly, so a missing
                // code, num or cishu throws NullPointerException.
                int code2222 = jsonObject2.getInteger("code");
                int num2222 = jsonObject2.getInteger("num");
                int cishu2222 = jsonObject2.getInteger("cishu");
                newNum(code2222,num2222,cishu2222);
                break;
            case "watch_video_form":
                JSONObject jsonObject = JSONObject.parseObject((String)args[0]);
                int code = jsonObject.getInteger("code");
                // As in new_num, a missing code or watchtimezong throws NullPointerException on
                // unboxing; a missing msg is passed on as null.
                int watchtimezong = jsonObject.getInteger("watchtimezong");
                String msg = jsonObject.getString("msg");
                videoForm(code,msg,watchtimezong);
                break;
            case "login":
                // For login and message, args[0] arrives as an already-parsed fastjson JSONObject,
                // not as a string.
                JSONObject data = (JSONObject)args[0];
                int numUsers = data.getInteger("numUsers");
                login(numUsers);
                break;
            case "message":
                JSONObject data1 = (JSONObject)args[0];
                String username = data1.getString("username");
                String message = data1.getString("message");
                newMessage(username, message);
                break;
        }
    }
}
