/*
 * Carries an event type code, 17 for exiting the app or 18 for checking the app, with an optional
 * download flag that defaults to false.
 */
package com.renmeza.youdu.main;

public class EventMessage {
    int MessageType;
    public static final int CheckApp=18;
    public static  final int Exitapp=17;
    boolean DownLoading = false;

    /**
     * Leaves `DownLoading` at its default of false.
     */
    public  EventMessage(int MessageType){
        this.MessageType=MessageType;
    }

    public  EventMessage(int MessageType,boolean DownLoading){
        this.MessageType=MessageType;
        this.DownLoading=DownLoading;
    }
    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public boolean isDownLoading() {
        return DownLoading;
    }

    public void setDownLoading(boolean downLoading) {
        DownLoading = downLoading;
    }
}
