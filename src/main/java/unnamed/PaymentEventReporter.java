/*
 * Builds event requests from price rules, redeem records, numbers and flags, and enqueues each
 * one. Every request goes through `RequestFactoryKt.createRequest`, gets an event type name and
 * sometimes a number, string or rate, and ends with `enqueue`. Several methods skip values already
 * reported. Two static maps hold the last value sent per kind or per derived key. `MmkvStore` and
 * `Config` hold values that persist, and `clearCaches` resets only the two maps. Some methods also
 * send nothing until `PlaybackPrefs` reports onboarding, or while the reward manager and the
 * payment scheduler both match. There are also helpers that mask a string and map a `Tag` to an
 * icon resource.
 */
package unnamed;

import com.funny.play.cash.rewards.R;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Reports reward and payment states as events, skipping states that were already reported.
 */
public final class PaymentEventReporter {

    /**
     * Last tag sent by `reportStatusChange`, keyed by the item's kind, so a repeated tag for the
     * same kind is not sent again.
     */
    private static final Map<Integer, Integer> statusById = new LinkedHashMap<>();

    /**
     * Last value sent by `reportStatusCount`, keyed by the derived type name such as "L7" or
     * "S50_1.5". Only a call that passes every check writes to it.
     */
    private static final Map<String, Integer> statusByKey = new LinkedHashMap<>();

    /**
     * Sends one event per call with no de-duplication. The name comes from the record's mode and
     * bonus id.
     */
    public static final void reportBalanceState(RedeemRecord record) {
        QueuedTask builder;
        // Mode four with a positive bonus id gives "F" plus the id, so bonus 7 yields "F7".
        if (Objects.equals(record.getModeType(), ResultCode.Companion.getFour()) && record.getLimitBonusId() > 0L) {
            builder = RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                    .setEventTypeName("F" + record.getLimitBonusId());
        } else if (Objects.equals(record.getModeType(), ResultCode.Companion.getOne()) && record.getLimitBonusId() < 0L) {
            // Mode one with a negative bonus id drops the sign, so bonus -3 yields "W3".
            builder = RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                    .setEventTypeName("W" + Math.abs(record.getLimitBonusId()));
        } else {
            // All other records, including mode four with a zero or negative id, are named by
            // redeem id: redeem 12 gives "L12".
            builder = RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                    .setEventTypeName("L" + record.getRedeemId());
        }
        builder.enqueue();
    }

    /**
     * Sends `value` under a name derived from the item, unless it matches the cached value or a
     * check below blocks it. The cache is only updated once every check passes, so a blocked call
     * is retried on the next report.
     */
    public static final void reportStatusCount(PriceRule item, int value) {
        String typeName = "";
        String eventName = "";
        // Exempt items use the same string as both cache key and event name.
        if (item.isExempt()) {
            if (Objects.equals(item.getPeriod(), PaymentMethod2.FACTORY.getLow())
                    || Objects.equals(item.getPeriod(), PaymentMethod2.FACTORY.getNone())) {
                // Low and none periods ignore the item's own fields and key on the store code from
                // `RewardTaskManager`.
                typeName = "X" + RewardTaskManager.INSTANCE.getStoreRef().getCode();
            } else {
                // A deadline of zero or less yields an empty key, so all such exempt items share
                // one cache entry.
                typeName = item.getDeadline() <= 0 ? "" : ("X" + item.getDeadline());
            }
            eventName = typeName;
        } else if (item.isTiered()) {
            // Tiered items separate the cache key from the event name. For limit 50, fixed, rate
            // 1.5, the key is "S50_1.5" and the event name is "50"; without fixed, the key is
            // "S50".
            typeName = "S" + item.getLimit() + (item.isFixed() ? "_" + item.lookupRate() : "");
            eventName = "" + item.getLimit();
        } else {
            // Any other item uses "L" plus its kind for both, e.g. kind 7 gives "L7".
            typeName = "L" + item.getKind();
            eventName = typeName;
        }
        final Integer curItem = statusByKey.get(typeName);
        // A value equal to the cached one for this key sends nothing.
        if (curItem != null && curItem.intValue() == value) {
            return;
        }
        // Fixed items are held back while the reward manager is enabled and the scheduler has a
        // record for the current total play time.
        if (item.isFixed() && RewardTaskManager.INSTANCE.isEnabled()
                && PaymentScheduler.INSTANCE.hasRecordId(PlaybackPrefs.instance.getTotalPlayTime())) {
            return;
        }
        // Nothing is sent or cached before onboarding, so values sent earlier are not lost, only
        // delayed.
        if (!PlaybackPrefs.instance.isOnboarded()) {
            return;
        }
        // Once 0 is cached for a key, a later 1 is dropped and the cache keeps 0. Other values
        // still replace it.
        if (value == 0x01 && curItem != null && curItem.intValue() == 0x00) {
            return;
        }
        // Cached before enqueueing, so a later identical value returns at the first check.
        statusByKey.put(typeName, value);
        QueuedTask con = RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                .setEventTypeName(eventName).setNumberValue(value);
        if (item.isFixed()) {
            Collection steps = item.getSteps();
            // The rate is attached only for fixed items whose step collection is non-null and
            // non-empty and whose rate is above zero.
            if (steps != null && !steps.isEmpty() && item.lookupRate() > 0.0) {
                con.putNumber(StringDecoder2.decode(""), item.lookupRate());
            }
        }
        con.enqueue();
    }

    /**
     * One of two decoded names is picked by `state`, and the message is sent as the string value,
     * with no checks or caching.
     */
    public static final void reportBooleanMessage(boolean state, String msg) {
        RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                .setEventTypeName(state ? StringDecoder2.decode("") : StringDecoder2.decode(""))
                .setStringValue(msg).enqueue();
    }

    /**
     * Sends the message with no de-duplication, onboarding check or scheduler check.
     */
    public static final void reportEventWithMessage(PriceRule item, String msg) {
        String eventName = "";
        // An exempt item whose period is neither low, none nor medium-with-positive-deadline keeps
        // the empty event name.
        if (item.isExempt()) {
            if (Objects.equals(item.getPeriod(), PaymentMethod2.FACTORY.getLow())
                    || Objects.equals(item.getPeriod(), PaymentMethod2.FACTORY.getNone())) {
                eventName = StringDecoder2.decode("");
            } else {
                // Only the medium period with a deadline above zero names the event by deadline,
                // e.g. deadline 30 gives "F30".
                if (Objects.equals(item.getPeriod(), PaymentMethod2.FACTORY.getMedium())
                        && item.getDeadline() > 0L) {
                    eventName = "F" + item.getDeadline();
                }
            }
        } else if (item.isTiered()) {
            // Fixed tiered items share one decoded name. Others use "W" plus the limit, unlike the
            // "S" key in `reportStatusCount`.
            eventName = item.isFixed() ? StringDecoder2.decode("")
                    : "W" + item.getLimit();
        } else {
            // Non-exempt, non-tiered items use "L" plus the kind, matching `reportStatusChange`.
            eventName = "L" + item.getKind();
        }
        RequestFactoryKt.createRequest(StringDecoder2.decode("")).setEventTypeName(eventName).setStringValue(msg).enqueue();
    }

    // Keeps the outer characters of the value and masks the middle part.
    public static final String maskString(String value) {
        // A null value throws inside the try, is caught, and null is returned.
        try {
            // An empty string is returned as is.
            if (value.length() > 0) {
                switch (value.length()) {
                    // A one-character value is replaced entirely by a decoded constant, so none of
                    // it is kept.
                    case 0x01:
                        return StringDecoder2.decode("");
                    // Two characters keep the first and replace the second with '*', e.g. "ab"
                    // gives "a*".
                    case 0x02:
                        return value.substring(0x00, 0x01) + '*';
                }
                // Keeps a third of the length on each side, at most three characters. Length 3 to
                // 5 keeps 1, length 8 keeps 2, and length 12 or more keeps 3.
                int len = value.length() / 3 < 3 ? value.length() / 3 : 3;
                // For "abcdefgh", len is 2, so "ab" and "gh" surround the decoded middle string.
                return value.substring(0x00, len) + StringDecoder2.decode("")
                        + value.substring(value.length() - len, value.length());
            } else {
                return value;
            }
        } catch (Exception none) {
            return value;
        }
    }

    /**
     * Turns the item's mode into a tag from 0 to 4 and sends it under "L" plus the kind. It sends
     * only when that kind has no cached tag or the tag has changed.
     */
    public static final void reportStatusChange(PriceRule item) {
        ErrorCode mode = item.getMode();
        // Modes not matched below keep tag 1.
        int tag = 0x01;
        if (Objects.equals(mode, ErrorCode.ACCESSOR.getNone())) {
            // In mode none, a name equal to the decoded constant gives 0 and any other name gives
            // 1.
            tag = Objects.equals(item.getName(), StringDecoder2.decode("")) ? 0x00 : 0x01;
        } else if (Objects.equals(mode, ErrorCode.ACCESSOR.getOne())) {
            if (item.getLevel() == 5) {
                // At level 5 the tag is 0 when the max count has reached the min count, e.g. max 4
                // and min 4 gives 0.
                tag = item.getMaxCount() >= item.getMinCount() ? 0x00 : 0x01;
            } else {
                // Otherwise a tier of zero or less, or a step at or past the tier, gives 0. Tier 3
                // with step 2 gives 1, and step 3 gives 0.
                tag = item.getTier() <= 0 || item.getStep() >= item.getTier() ? 0x00 : 0x01;
            }
        } else if (Objects.equals(mode, ErrorCode.ACCESSOR.getTen())) {
            // Modes ten, eleven and twelve map to fixed tags 2, 3 and 4 whatever the item's
            // counts.
            tag = 0x02;
        } else if (Objects.equals(mode, ErrorCode.ACCESSOR.getEleven())) {
            tag = 0x03;
        } else if (Objects.equals(mode, ErrorCode.ACCESSOR.getTwelve())) {
            tag = 0x04;
        }
        // The kind is the only key, so two items of the same kind share one cached tag.
        Integer curItem = statusById.get(item.getKind());
        // A first report for a kind and a changed tag take the same path: cache the tag, then send
        // it.
        if (curItem == null) {
            statusById.put(item.getKind(), tag);
            RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                    .setEventTypeName("L" + item.getKind()).setNumberValue(tag).enqueue();
        } else if (curItem.intValue() != tag) {
            statusById.put(item.getKind(), tag);
            RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                    .setEventTypeName("L" + item.getKind()).setNumberValue(tag).enqueue();
        }
    }

    /**
     * Same name derivation as `reportStatusCount`, but the last value is kept in `MmkvStore`, so
     * it outlasts `clearCaches`. A change to a stored value also records the kind as blocked.
     */
    public static final void reportCachedStatus(PriceRule item, int value) {
        String typeName = "";
        String eventName = "";
        if (item.isExempt()) {
            if (Objects.equals(item.getPeriod(), PaymentMethod2.FACTORY.getLow())
                    || Objects.equals(item.getPeriod(), PaymentMethod2.FACTORY.getNone())) {
                typeName = "X" + RewardTaskManager.INSTANCE.getStoreRef().getCode();
            } else {
                typeName = item.getDeadline() <= 0 ? "" : ("X" + item.getDeadline());
            }
            eventName = typeName;
        } else if (item.isTiered()) {
            typeName = "S" + item.getLimit() + (item.isFixed() ? "_" + item.lookupRate() : "");
            eventName = "" + item.getLimit();
        } else {
            typeName = "L" + item.getKind();
            eventName = typeName;
        }
        // -1 is treated as nothing stored for this key.
        int curValue = MmkvStore.INSTANCE.getIntForName(typeName);
        // True whenever the stored value differs, and also when value is -1 with nothing stored.
        if (curValue == -1 || curValue != value) {
            // For fixed tiered items, a stored positive value is never replaced.
            if (item.isTiered() && item.isFixed() && curValue > 0) {
                return;
            }
            // Same hold as in `reportStatusCount`. Nothing is stored, so the value is tried again
            // later.
            if (item.isFixed() && RewardTaskManager.INSTANCE.isEnabled()
                    && PaymentScheduler.INSTANCE.hasRecordId(PlaybackPrefs.instance.getTotalPlayTime())) {
                return;
            }
            if (!PlaybackPrefs.instance.isOnboarded()) {
                return;
            }
            // Only a change from an earlier stored value adds the kind to the blocked ids. Any
            // exception there is swallowed so the report still goes out.
            if (curValue != -1) {
                try {
                    PlaybackPrefs.instance.addBlockedId("" + item.getKind());
                } catch (Exception ex) {

                }
            }
            // The rate is attached under the same rule as in `reportStatusCount`.
            QueuedTask con = RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                    .setEventTypeName(eventName).setNumberValue(value);
            if (item.isFixed()) {
                Collection steps = item.getSteps();
                if (steps != null && !steps.isEmpty() && item.lookupRate() > 0.0) {
                    con.putNumber(StringDecoder2.decode(""), item.lookupRate());
                }
            }
            con.enqueue();
            // Stored after enqueueing. A repeat of the same value is skipped next time, unless it
            // is -1.
            MmkvStore.INSTANCE.setIntForName(typeName, value);
        }
    }

    /**
     * Same naming and sending as `reportBalanceState`: "F", "W" or "L" followed by an id, with no
     * de-duplication.
     */
    public static final void reportCreditState(RedeemRecord record) {
        QueuedTask builder;
        if (Objects.equals(record.getModeType(), ResultCode.Companion.getFour()) && record.getLimitBonusId() > 0L) {
            builder = RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                    .setEventTypeName("F" + record.getLimitBonusId());
        } else if (Objects.equals(record.getModeType(), ResultCode.Companion.getOne()) && record.getLimitBonusId() < 0L) {
            builder = RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                    .setEventTypeName("W" + Math.abs(record.getLimitBonusId()));
        } else {
            builder = RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                    .setEventTypeName("L" + record.getRedeemId());
        }
        builder.enqueue();
    }

    /**
     * Same naming as `reportBalanceState` and `reportCreditState`, sent on every call.
     */
    public static final void reportDebitState(RedeemRecord record) {
        QueuedTask builder;
        if (Objects.equals(record.getModeType(), ResultCode.Companion.getFour()) && record.getLimitBonusId() > 0L) {
            builder = RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                    .setEventTypeName("F" + record.getLimitBonusId());
        } else if (Objects.equals(record.getModeType(), ResultCode.Companion.getOne()) && record.getLimitBonusId() < 0L) {
            builder = RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                    .setEventTypeName("W" + Math.abs(record.getLimitBonusId()));
        } else {
            builder = RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                    .setEventTypeName("L" + record.getRedeemId());
        }
        builder.enqueue();
    }

    /**
     * Same shape as `reportBooleanMessage`: a name chosen by `state`, plus the string value, sent
     * every time.
     */
    public static final void reportBooleanNotice(boolean state, String value) {
        RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                .setEventTypeName(state ? StringDecoder2.decode("") : StringDecoder2.decode(""))
                .setStringValue(value).enqueue();
    }

    /**
     * Sends a tag from 0 to 4 on every call with no cache, under the bare kind number, e.g. kind 7
     * gives "7".
     */
    public static final void reportSimpleStatus(PriceRule item) {
        ErrorCode mode = item.getMode();
        int tag = 0x01;
        if (Objects.equals(mode, ErrorCode.ACCESSOR.getNone())) {
            tag = Objects.equals(item.getName(), StringDecoder2.decode("")) ? 0x00 : 0x01;
        } else if (Objects.equals(mode, ErrorCode.ACCESSOR.getOne())) {
            // Unlike `reportStatusChange`, mode one has no level-5 case and always compares step
            // to tier.
            tag = item.getTier() <= 0 || item.getStep() >= item.getTier() ? 0x00 : 0x01;
        } else if (Objects.equals(mode, ErrorCode.ACCESSOR.getTen())) {
            tag = 0x02;
        } else if (Objects.equals(mode, ErrorCode.ACCESSOR.getEleven())) {
            tag = 0x03;
        } else if (Objects.equals(mode, ErrorCode.ACCESSOR.getTwelve())) {
            tag = 0x04;
        }
        // No "L" prefix here, so these events are named differently from `reportStatusChange` for
        // the same kind.
        RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                .setEventTypeName("" + item.getKind()).setNumberValue(tag).enqueue();
    }

    /**
     * Sends only a name chosen by `state`, with no value attached.
     */
    public static final void reportFlag(boolean state) {
        RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                .setEventTypeName(state ? StringDecoder2.decode("") : StringDecoder2.decode("")).enqueue();
    }

    /**
     * De-duplicates through values kept in `Config`, keyed by the number itself. The event name is
     * the number's string form, e.g. 42 gives "42".
     */
    public static final void reportNumericStatus(Number item, int value) {
        // -1 from `Config` means nothing stored yet.
        int curValue = Config.instance.getCountFor(item);
        if (curValue == -1 || curValue != value) {
            // A change from an earlier stored value adds the number's string to the blocked ids,
            // ignoring any exception.
            if (curValue != -1) {
                try {
                    PlaybackPrefs.instance.addBlockedId(item.toString());
                } catch (Exception ex) {

                }
            }
            RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                    .setEventTypeName("" + item)
                    .setNumberValue(value).enqueue();
            // Stored only after enqueueing, so the next call with the same value sends nothing.
            Config.instance.setCountFor(item, value);
        }
    }

    // The view holders' names for getProviderIcon and reportSimpleStatus.
    public static final int getIconResourceId(Tag type) {
        // Delegates with no changes, so both names return the same id.
        return getProviderIcon(type);
    }

    public static final void reportClick(PriceRule item) {
        // Goes through `reportSimpleStatus`, so every click is sent with no de-duplication.
        reportSimpleStatus(item);
    }

    /**
     * Checks the tag against 75 known tags in order and returns the matching mipmap icon.
     */
    public static final int getProviderIcon(Tag type) {
        if (Objects.equals(type, Tag.Companion.tag01())) {
            return R.mipmap.icon_rdm_app_papal;
        } else if (Objects.equals(type, Tag.Companion.tag02())) {
            return R.mipmap.icon_rdm_app_amz;
        } else if (Objects.equals(type, Tag.Companion.tag03())) {
            return R.mipmap.icon_rdm_app_gpplay;
        } else if (Objects.equals(type, Tag.Companion.tag04())) {
            return R.mipmap.icon_rdm_app_ebay;
        } else if (Objects.equals(type, Tag.Companion.tag05())) {
            return R.mipmap.icon_rdm_app_walmart;
        } else if (Objects.equals(type, Tag.Companion.tag06())) {
            return R.mipmap.icon_rdm_app_caapp;
        } else if (Objects.equals(type, Tag.Companion.tag07())) {
            return R.mipmap.icon_rdm_app_paytm;
        } else if (Objects.equals(type, Tag.Companion.tag08())) {
            return R.mipmap.icon_rdm_app_tez;
        } else if (Objects.equals(type, Tag.Companion.tag09())) {
            return R.mipmap.icon_rdm_app_coinbase;
        } else if (Objects.equals(type, Tag.Companion.tag10())) {
            return R.mipmap.icon_rdm_app_bancointer;
        } else if (Objects.equals(type, Tag.Companion.tag11())) {
            return R.mipmap.icon_rdm_app_nubank;
        } else if (Objects.equals(type, Tag.Companion.tag12())) {
            return R.mipmap.icon_rdm_app_linepay;
        } else if (Objects.equals(type, Tag.Companion.tag13())) {
            return R.mipmap.icon_rdm_app_alipay;
        } else if (Objects.equals(type, Tag.Companion.tag14())) {
            return R.mipmap.icon_rdm_app_ovo;
        } else if (Objects.equals(type, Tag.Companion.tag15())) {
            return R.mipmap.icon_rdm_app_dana;
        } else if (Objects.equals(type, Tag.Companion.tag16())) {
            return R.mipmap.icon_rdm_app_shopeepay;
        } else if (Objects.equals(type, Tag.Companion.tag17())) {
            return R.mipmap.icon_rdm_app_gopay;
        } else if (Objects.equals(type, Tag.Companion.tag18())) {
            return R.mipmap.icon_rdm_app_dokuwallet;
        } else if (Objects.equals(type, Tag.Companion.tag19())) {
            return R.mipmap.icon_rdm_app_walipay;
        } else if (Objects.equals(type, Tag.Companion.tag20())) {
            return R.mipmap.icon_rdm_app_ipay88;
        } else if (Objects.equals(type, Tag.Companion.tag21())) {
            return R.mipmap.icon_rdm_app_smartfren;
        } else if (Objects.equals(type, Tag.Companion.tag22())) {
            return R.mipmap.icon_rdm_app_grabpay;
        } else if (Objects.equals(type, Tag.Companion.tag23())) {
            return R.mipmap.icon_rdm_app_gcash;
        } else if (Objects.equals(type, Tag.Companion.tag24())) {
            return R.mipmap.icon_rdm_app_paymaya;
        } else if (Objects.equals(type, Tag.Companion.tag25())) {
            return R.mipmap.icon_rdm_app_dragonpay;
        } else if (Objects.equals(type, Tag.Companion.tag26())) {
            return R.mipmap.icon_rdm_app_atmbca;
        } else if (Objects.equals(type, Tag.Companion.tag27())) {
            return R.mipmap.icon_rdm_app_xltunai;
        } else if (Objects.equals(type, Tag.Companion.tag28())) {
            return R.mipmap.icon_rdm_app_pix;
        } else if (Objects.equals(type, Tag.Companion.tag29())) {
            return R.mipmap.icon_rdm_app_boleto;
        } else if (Objects.equals(type, Tag.Companion.tag30())) {
            return R.mipmap.icon_rdm_app_pagseguro;
        } else if (Objects.equals(type, Tag.Companion.tag31())) {
            return R.mipmap.icon_rdm_app_recargapay;
        } else if (Objects.equals(type, Tag.Companion.tag32())) {
            return R.mipmap.icon_rdm_app_samsungpay;
        } else if (Objects.equals(type, Tag.Companion.tag33())) {
            return R.mipmap.icon_rdm_app_jiekoupay;
        } else if (Objects.equals(type, Tag.Companion.tag34())) {
            return R.mipmap.icon_rdm_app_ezpay;
        } else if (Objects.equals(type, Tag.Companion.tag35())) {
            return R.mipmap.icon_rdm_app_taiwanpay;
        } else if (Objects.equals(type, Tag.Companion.tag36())) {
            return R.mipmap.icon_rdm_app_paipay;
        } else if (Objects.equals(type, Tag.Companion.tag37())) {
            return R.mipmap.icon_rdm_app_ofubao;
        } else if (Objects.equals(type, Tag.Companion.tag38())) {
            return R.mipmap.icon_rdm_app_pagbank;
        } else if (Objects.equals(type, Tag.Companion.tag39())) {
            return R.mipmap.icon_rdm_app_truemoney;
        } else if (Objects.equals(type, Tag.Companion.tag40())) {
            return R.mipmap.icon_rdm_app_lazada;
        } else if (Objects.equals(type, Tag.Companion.tag41())) {
            return R.mipmap.icon_rdm_app_sberbank;
        } else if (Objects.equals(type, Tag.Companion.tag42())) {
            return R.mipmap.icon_rdm_app_promptpay;
        } else if (Objects.equals(type, Tag.Companion.tag43())) {
            return R.mipmap.icon_rdm_app_airpay;
        } else if (Objects.equals(type, Tag.Companion.tag44())) {
            return R.mipmap.icon_rdm_app_mbbank;
        } else if (Objects.equals(type, Tag.Companion.tag45())) {
            return R.mipmap.icon_rdm_app_paysbuy;
        } else if (Objects.equals(type, Tag.Companion.tag46())) {
            return R.mipmap.icon_rdm_app_momo;
        } else if (Objects.equals(type, Tag.Companion.tag47())) {
            return R.mipmap.icon_rdm_app_messenger;
        } else if (Objects.equals(type, Tag.Companion.tag48())) {
            return R.mipmap.icon_rdm_app_yoomoney;
        } else if (Objects.equals(type, Tag.Companion.tag49())) {
            return R.mipmap.icon_rdm_app_qiwi;
        } else if (Objects.equals(type, Tag.Companion.tag50())) {
            return R.mipmap.icon_rdm_app_webmoney;
        } else if (Objects.equals(type, Tag.Companion.tag51())) {
            return R.mipmap.icon_rdm_app_paypay;
        } else if (Objects.equals(type, Tag.Companion.tag52())) {
            return R.mipmap.icon_rdm_app_rakutenpay;
        } else if (Objects.equals(type, Tag.Companion.tag53())) {
            return R.mipmap.icon_rdm_app_bluepay;
        } else if (Objects.equals(type, Tag.Companion.tag54())) {
            return R.mipmap.icon_rdm_app_naverpay;
        } else if (Objects.equals(type, Tag.Companion.tag55())) {
            return R.mipmap.icon_rdm_app_kakaopay;
        } else if (Objects.equals(type, Tag.Companion.tag56())) {
            return R.mipmap.icon_rdm_aws_card;
        } else if (Objects.equals(type, Tag.Companion.tag57())) {
            return R.mipmap.icon_rdm_app_bank_account;
        } else if (Objects.equals(type, Tag.Companion.tag58())) {
            return R.mipmap.icon_rdm_app_bank_card;
        } else if (Objects.equals(type, Tag.Companion.tag59())) {
            return R.mipmap.icon_rdm_app_dcb;
        } else if (Objects.equals(type, Tag.Companion.tag60())) {
            return R.mipmap.icon_rdm_app_bkmexpress;
        } else if (Objects.equals(type, Tag.Companion.tag61())) {
            return R.mipmap.icon_rdm_app_troy;
        } else if (Objects.equals(type, Tag.Companion.tag62())) {
            return R.mipmap.icon_rdm_app_ininalcard;
        } else if (Objects.equals(type, Tag.Companion.tag63())) {
            return R.mipmap.icon_rdm_app_garantibbvamobile;
        } else if (Objects.equals(type, Tag.Companion.tag64())) {
            return R.mipmap.icon_rdm_app_papara;
        } else if (Objects.equals(type, Tag.Companion.tag65())) {
            return R.mipmap.icon_rdm_app_paycell;
        } else if (Objects.equals(type, Tag.Companion.tag66())) {
            return R.mipmap.icon_rdm_app_mada;
        } else if (Objects.equals(type, Tag.Companion.tag67())) {
            return R.mipmap.icon_rdm_app_cashu;
        } else if (Objects.equals(type, Tag.Companion.tag68())) {
            return R.mipmap.icon_rdm_app_payby;
        } else if (Objects.equals(type, Tag.Companion.tag69())) {
            return R.mipmap.icon_rdm_app_onecard;
        } else if (Objects.equals(type, Tag.Companion.tag70())) {
            return R.mipmap.icon_rdm_app_stcpay;
        } else if (Objects.equals(type, Tag.Companion.tag71())) {
            return R.mipmap.icon_rdm_app_pagofacil;
        } else if (Objects.equals(type, Tag.Companion.tag72())) {
            return R.mipmap.icon_rdm_app_rapipago;
        } else if (Objects.equals(type, Tag.Companion.tag73())) {
            return R.mipmap.icon_rdm_app_mercadopago;
        } else if (Objects.equals(type, Tag.Companion.tag74())) {
            return R.mipmap.icon_rdm_app_todopago;
        } else if (Objects.equals(type, Tag.Companion.tag75())) {
            return R.mipmap.icon_rdm_app_uala;
        }
        // Unmatched tags, including null, return 0, a value Android never assigns as a resource
        // id.
        return 0x00;
    }

    /**
     * Same naming as `reportEventWithMessage`, but the event carries no message and is sent every
     * time.
     */
    public static final void reportStateOnly(PriceRule item) {
        String eventName = "";
        if (item.isExempt()) {
            if (Objects.equals(item.getPeriod(), PaymentMethod2.FACTORY.getLow())
                    || Objects.equals(item.getPeriod(), PaymentMethod2.FACTORY.getNone())) {
                eventName = StringDecoder2.decode("");
            } else {
                if (Objects.equals(item.getPeriod(), PaymentMethod2.FACTORY.getMedium())
                        && item.getDeadline() > 0L) {
                    eventName = "F" + item.getDeadline();
                }
            }
        } else {
            // Fixed tiered items share one decoded name. Other tiered items use "W" plus the
            // limit.
            if (item.isTiered()) {
                eventName = item.isFixed() ? StringDecoder2.decode("")
                        : "W" + item.getLimit();
            } else {
                eventName = "L" + item.getKind();
            }
        }
        RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                .setEventTypeName(eventName).enqueue();
    }

    /**
     * Clears only the two in-memory maps. Values in `MmkvStore` and `Config` remain, so
     * `reportCachedStatus` and `reportNumericStatus` keep skipping repeats.
     */
    public static final void clearCaches() {
        statusById.clear();
        statusByKey.clear();
    }

    /**
     * Sends the message under a name like the key in `reportStatusCount`, without de-duplication,
     * but with the same onboarding and scheduler checks.
     */
    public static final void reportMessageOnly(PriceRule item, String msg) {
        String typeName;
        if (item.isExempt()) {
            if (Objects.equals(item.getPeriod(), PaymentMethod2.FACTORY.getLow())
                    || Objects.equals(item.getPeriod(), PaymentMethod2.FACTORY.getNone())) {
                typeName = "X" + RewardTaskManager.INSTANCE.getStoreRef().getCode();
            } else {
                typeName = item.getDeadline() <= 0 ? "" : ("X" + item.getDeadline());
            }
        } else {
            // Tiered items get "S" plus the limit with no rate suffix, even when fixed.
            typeName = item.isTiered() ? "S" + item.getLimit() : "L" + item.getKind();
        }
        // A blocked call is dropped, since no cache keeps it for a retry.
        if (item.isFixed() && RewardTaskManager.INSTANCE.isEnabled()
                && PaymentScheduler.INSTANCE.hasRecordId(PlaybackPrefs.instance.getTotalPlayTime())) {
            return;
        }
        if (!PlaybackPrefs.instance.isOnboarded()) {
            return;
        }
        QueuedTask currentRequest = RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                .setEventTypeName(typeName).setStringValue(msg);
        // The rate is attached only when the item is fixed, its steps are non-empty and the rate
        // is positive.
        if (item.isFixed()) {
            Collection steps = item.getSteps();
            if (steps != null && !steps.isEmpty() && item.lookupRate() > 0.0) {
                currentRequest.putNumber(StringDecoder2.decode(""), item.lookupRate());
            }
        }
        currentRequest.enqueue();
    }

    /**
     * Same naming and sending as `reportEventWithMessage`: the message is sent on every call with
     * no checks.
     */
    public static final void reportMessageEvent(PriceRule item, String msg) {
        String eventName = "";
        if (item.isExempt()) {
            if (Objects.equals(item.getPeriod(), PaymentMethod2.FACTORY.getLow())
                    || Objects.equals(item.getPeriod(), PaymentMethod2.FACTORY.getNone())) {
                eventName = StringDecoder2.decode("");
            } else {
                if (Objects.equals(item.getPeriod(), PaymentMethod2.FACTORY.getMedium())
                        && item.getDeadline() > 0L) {
                    eventName = "F" + item.getDeadline();
                }
            }
        } else if (item.isTiered()) {
            eventName = item.isFixed() ? StringDecoder2.decode("")
                    : "W" + item.getLimit();
        } else {
            eventName = "L" + item.getKind();
        }
        RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                .setEventTypeName(eventName).setStringValue(msg).enqueue();
    }
}
