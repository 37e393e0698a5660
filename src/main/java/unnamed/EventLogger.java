/*
 * Sends analytics events through RequestFactoryKt requests, each carrying an event number and a
 * key looked up by event name. The event number is either passed in or, when the caller gives -1,
 * taken from ReportCodes for that name. The key comes from the static eventCodes table through
 * EventCodeLookup, which yields -1 for unknown names. The $default static helpers replace
 * arguments whose bit is set in the mask with defaults, then delegate to the instance methods.
 */
package unnamed;

import java.util.Map;

public final class EventLogger {
    public static final EventCodeLookup lookup = new EventCodeLookup(null);

    private final int codeFor(String paramString) {
        return ReportCodes.INSTANCE.getCode(paramString);
    }

    /**
     * A fixed name-to-key table shared by every EventLogger; names absent from it map to -1 in
     * codeOf.
     */
    private static final Map<String, Integer> eventCodes = MapUtils.mapOfPairs(
            Pairs.of(StringDecoder2.decode(""), 101),
            Pairs.of(StringDecoder2.decode(""), 102),
            Pairs.of(StringDecoder2.decode(""), 103),
            Pairs.of(StringDecoder2.decode(""), 105),
            Pairs.of(StringDecoder2.decode(""), 106),
            Pairs.of(StringDecoder2.decode(""), 201),
            Pairs.of(StringDecoder2.decode(""), 202),
            Pairs.of(StringDecoder2.decode(""), 203),
            Pairs.of(StringDecoder2.decode(""), 204),
            Pairs.of(StringDecoder2.decode(""), 205));

    /**
     * Bit 1 of the mask resets the event number to -1, which makes logEvent look it up by name,
     * and the trailing Object argument is ignored.
     */
    public static void logEvent$default(EventLogger paramEventLogger, int paramInt, String paramString, int paramObject, Object paramObject2) {
        if ((paramObject & 1) != 0) {
            paramInt = -1;
        }

        paramEventLogger.logEvent(paramInt, paramString);
    }

    public static void logEventWithParamsDefault(EventLogger logger, int id, String key, int value, String extra, int mask, Object marker) {
        logEventWithParams$default(logger, id, key, value, extra, mask, marker);
    }

    /**
     * For example, a mask of 9 resets the event number to -1 and the extra string to empty, while
     * the int value passes through unchanged; bits 2 and 4 have no effect here.
     */
    public static void logEventWithParams$default(EventLogger paramEventLogger, int paramInt1, String paramString1, int paramInt2, String paramString2, int paramObject, Object paramObject2) {
        // 첫 번째 파라미터 기본값 처리 (비트 1)
        if ((paramObject & 1) != 0) {
            paramInt1 = -1;
        }

        // 마지막 파라미터 기본값 처리 (비트 8)
        if ((paramObject & 8) != 0) {
            paramString2 = "";
        }

        // 실제 메서드 호출
        paramEventLogger.logEventWithParams(paramInt1, paramString1, paramInt2, paramString2);
    }

    public static final Map<String, Integer> getEventCodes() {
        return eventCodes;
    }

    public final void logEvent(int paramInt, String paramString) {
        Intrinsics.checkNotNullParameter(paramString, StringDecoder2.decode(""));
        int i;
        // -1 means derive the number from the name; any other value, including 0, is sent as
        // given.
        if (paramInt == -1) {
            i = codeFor(paramString);
        } else {
            i = paramInt;
        }
        RequestFactoryKt.createRequest((StringDecoder2.decode("")))
                .setEvent(i)
                .setKey(lookup.codeOf(paramString))
                .send();
    }

    public final void logEventWithParams(int paramInt1, String paramString1, int paramInt2, String paramString2) {
        Intrinsics.checkNotNullParameter(paramString1, StringDecoder2.decode(""));
        Intrinsics.checkNotNullParameter(paramString2, StringDecoder2.decode(""));

        int i;
        if (paramInt1 == -1) {
            i = codeFor(paramString1);
        } else {
            i = paramInt1;
        }

        // This sends the same request as logEvent plus an integer parameter and an extra string,
        // all attached before send().
        RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                .setEvent(i)
                .setKey(lookup.codeOf(paramString1))
                .setParam(StringDecoder2.decode(""), paramInt2)
                .setExtra(StringDecoder2.decode(""),paramString2)
                .send();
    }

    public final void logEventWithValue(int paramInt1, String paramString, int paramInt2) {
        Intrinsics.checkNotNullParameter(paramString, StringDecoder2.decode(""));
        int i;
        if (paramInt1 == -1) {
            i = codeFor(paramString);
        } else {
            i = paramInt1;
        }

        RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                .setEvent(i)
                .setKey(lookup.codeOf(paramString))
                .setParam(StringDecoder2.decode(""), paramInt2)
                .send();
    }


    public static final class EventCodeLookup {
        private EventCodeLookup() {
        }

        public EventCodeLookup(DefaultConstructorMarker paramDefaultConstructorMarker) {
            this();
        }

        public final int codeOf(String paramString) {
            Intrinsics.checkNotNullParameter(paramString, StringDecoder2.decode(""));

            // A missing entry gives null from the map, which becomes -1 rather than an exception.
            Integer integerValue = (Integer) EventLogger.getEventCodes().get(paramString);
            int i;
            if (integerValue != null) {
                i = integerValue.intValue();
            } else {
                i = -1;
            }
            return i;
        }
    }
}
