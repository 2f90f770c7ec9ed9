/*
 * Holds one input device's identity (id, name, product and vendor ids, address and virtual flag)
 * plus the player it is assigned to. A value of -999 or an empty string marks a field as unset.
 * Setters fill the fields one by one, and reset returns every field to the unset state, so one
 * object can serve again as an empty slot.
 */
package com.briteto.jyengine.input.handle;

import java.io.Serializable;

public class GameHandle implements Serializable {
    private String player = "";
    /**
     * -999 is the value an unset slot carries, and reset writes the same value back.
     */
    private int devicedId = -999;
    private String name = "";
    private int ProductId = -999;
    private int vendorId = -999;
    private String ipAddress = "";
    private boolean isVirtual = false;

    /**
     * Writes the same defaults as the field initializers, so a reset handle reads like a freshly
     * constructed one.
     */
    public void reset() {
        this.player = "";
        this.devicedId = -999;
        this.name = "";
        this.ProductId = -999;
        this.vendorId = -999;
        this.ipAddress = "";
        this.isVirtual = false;
    }

    public void setIpAddress(String ip) {
        this.ipAddress = ip;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    public void setVirtual(boolean virtual) {
        isVirtual = virtual;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }


    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        this.ProductId = productId;
    }


    public int getDevicedId() {
        return devicedId;
    }

    public void setDevicedId(int devicedId) {
        this.devicedId = devicedId;
    }


    /**
     * Builds a one-line debug string from the device fields; player is not included.
     */
    public String show() {
        return "device id =" + devicedId + " name =" + name + " ProductId =" + ProductId + " device id =" + vendorId + " device id =" + ipAddress + " device id =" + isVirtual;
    }
}
