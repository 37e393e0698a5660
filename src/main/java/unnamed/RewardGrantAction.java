/*
 * Confirm callback of the reward dialog: invoke grants the reward and returns the Sentinel
 * instance. grantReward sets the pending flag so Companion.show returns false afterwards, records
 * countL as playback time and a positive countK as playback count, and submits a record for each.
 * It then opens the token dialog (only for a positive countK) and the cash counter, and clears the
 * stored dialog.
 */
package unnamed;

final class RewardGrantAction extends LambdaBase implements ResultSupplier<Sentinel> {
    final int countL;
    final int countK;

     RewardGrantAction(int countL, int countK) {
        super(0);
        this.countL = countL;
        this.countK = countK;
    }

     public Sentinel invoke() {
        grantReward();
        return Sentinel.instance;
    }

    public final void grantReward() {
        PlaybackPrefs playbackPrefs = PlaybackPrefs.instance;
        // Set first, so any later Companion.show stops at its pending-flag check.
        playbackPrefs.setPendingFlag();
        PlaybackPrefs.recordPlaybackTime(playbackPrefs, countL, 0, 0L, false, 14, null);
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).withAmount(countL).withVersion(StatsSummary.instance.getVersionString()).send();
        // For a countK of 0 no count is recorded, no token record is sent and the token dialog is
        // not shown.
        if (countK > 0) {
            PlaybackPrefs.recordPlaybackCount(playbackPrefs, countK, 0, 0L, false, 14, null);
            TokensRecord tokensRecord = new TokensRecord(0, 2, 0L, 0, 0, null, 61, null);
            tokensRecord.setTokens(countK);
            tokensRecord.setText(StringDecoder2.decode(""));
            tokensRecord.setAmount(playbackPrefs.getTotalPlayCount());
            EventSyncManager.INSTANCE.submitEvent(tokensRecord);
            TokenBalanceController.Companion.showRewardDialog(null, null);
        }
        TokensRecord tokensRecord2 = new TokensRecord(0, 1, 0L, 0, 0, null, 61, null);
        tokensRecord2.setTokens(countL);
        tokensRecord2.setText(StringDecoder2.decode(""));
        tokensRecord2.setAmount(playbackPrefs.getTotalPlayTime());
        EventSyncManager.INSTANCE.submitEvent(tokensRecord2);
        CashCounterView.launcher.show(null, null);
        // Drops the static reference to the dialog, which was dismissed before this callback ran.
        NoviceRewardDialog.setCurrent(null);
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).withEventCode(105).send();
    }
}
