// Stand-in for the Adjust attribution SDK: the attribution the SDK hands to its listener.
package com.adjust.sdk;

public class AdjustAttribution {
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;

    @Override
    public String toString() {
        return "tt:" + network + " tn:" + campaign + " net:" + adgroup + " cam:" + creative + " cl:" + clickLabel;
    }
}
