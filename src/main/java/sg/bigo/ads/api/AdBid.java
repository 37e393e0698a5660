package sg.bigo.ads.api;

/** The bid of an ad: its price, and the outcome the app reports back. */
public interface AdBid {
    double getPrice();

    void notifyWin(Double secondPrice, String secondBidder);

    void notifyLoss(Double firstPrice, String firstBidder, int lossReason);
}
