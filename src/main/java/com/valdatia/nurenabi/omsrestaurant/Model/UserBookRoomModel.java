/*
 * A plain mutable holder for twelve booking fields, each read and written through its own getter
 * and setter with no checks, so any value, null text included, is kept exactly as given.
 */
package com.valdatia.nurenabi.omsrestaurant.Model;

/**
 * One booking or check-in of a room, as the guest dialog fills it and BookingCheck and
 * inCheckTable store it.
 */
public class UserBookRoomModel {

    String roomName;
    /**
     * The room rate as a float; formatting, such as the two decimal places the booking dialog
     * shows in the tests, is left to whoever displays it.
     */
    float rate;
    /**
     * Kept apart from noOfAdult and noOfChild: nothing in this class derives it from them or keeps
     * the three in step, so callers must set each one.
     */
    int noOfGuest;
    int noOfAdult;
    int noOfChild;
    String gender;
    String guestName;
    String guestAddress;
    String arrivedFrom;
    String guestNationality;
    /**
     * Both dates are plain text with no parsing or order check; the tests write them as
     * dd/MM/yyyy, and a fromDate after toDate is stored just the same.
     */
    String fromDate;
    String toDate;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public int getNoOfGuest() {
        return noOfGuest;
    }

    public void setNoOfGuest(int noOfGuest) {
        this.noOfGuest = noOfGuest;
    }

    public int getNoOfAdult() {
        return noOfAdult;
    }

    public void setNoOfAdult(int noOfAdult) {
        this.noOfAdult = noOfAdult;
    }

    public int getNoOfChild() {
        return noOfChild;
    }

    public void setNoOfChild(int noOfChild) {
        this.noOfChild = noOfChild;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public String getGuestAddress() {
        return guestAddress;
    }

    public void setGuestAddress(String guestAddress) {
        this.guestAddress = guestAddress;
    }

    public String getArrivedFrom() {
        return arrivedFrom;
    }

    public void setArrivedFrom(String arrivedFrom) {
        this.arrivedFrom = arrivedFrom;
    }

    public String getGuestNationality() {
        return guestNationality;
    }

    public void setGuestNationality(String guestNationality) {
        this.guestNationality = guestNationality;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
