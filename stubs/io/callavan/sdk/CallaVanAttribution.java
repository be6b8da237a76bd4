// Stand-in for the attribution SDK (an ad service): the attribution that it reports.
package io.callavan.sdk;

public class CallaVanAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;
    public String adid;
    public String costType;
    public Double costAmount;
    public String costCurrency;
    public String fbInstallReferrer;
}
