/*
 * Builds fourteen fixed arrays of Tag values once, when the class is initialized, and hands them
 * out through getters on a single shared instance. Each array is filled by calls on Tag.Companion
 * in a set order, with many tags repeated across arrays; the getters return the stored arrays
 * themselves, so a caller that writes into one changes it for every other caller.
 */
package unnamed;

public final class ItemSets {
    /**
     * Each field is assigned exactly once in the static block below; the final modifier keeps it
     * from being reassigned.
     */
    private static final Tag[] primarySet;
    private static final Tag[] secondarySet;
    private static final Tag[] tertiarySet;
    private static final Tag[] quaternarySet;
    private static final Tag[] quinarySet;
    private static final Tag[] senarySet;
    private static final Tag[] nonarySet;
    private static final Tag[] octonarySet;
    private static final Tag[] septenarySet;
    private static final Tag[] twelveSet;
    private static final Tag[] denarySet;
    private static final Tag[] elevenSet;
    private static final Tag[] thirteenSet;
    private static final Tag[] fourteenSet;
    /**
     * Created before the static block runs, which is harmless because the private constructor is
     * empty and the getters read static fields, not instance state.
     */
    public static final ItemSets INSTANCE = new ItemSets();

    /**
     * Like every getter here, returns the shared array without copying it.
     */
    public final Tag[] getThirteenSet() {
        return thirteenSet;
    }

    public final Tag[] getSenarySet() {
        return senarySet;
    }

    public final Tag[] getNonarySet() {
        return nonarySet;
    }

    public final Tag[] getSeptenarySet() {
        return septenarySet;
    }

    public final Tag[] getQuaternarySet() {
        return quaternarySet;
    }

    public final Tag[] getQuinarySet() {
        return quinarySet;
    }

    public final Tag[] getTwelveSet() {
        return twelveSet;
    }

    public final Tag[] getDenarySet() {
        return denarySet;
    }

    public final Tag[] getOctonarySet() {
        return octonarySet;
    }

    public final Tag[] getFourteenSet() {
        return fourteenSet;
    }

    public final Tag[] getElevenSet() {
        return elevenSet;
    }

    public final Tag[] getSecondarySet() {
        return secondarySet;
    }

    public final Tag[] getTertiarySet() {
        return tertiarySet;
    }

    public final Tag[] getPrimarySet() {
        return primarySet;
    }

    /**
     * Private, leaving INSTANCE as the only object.
     */
    private ItemSets() {
    }

    static {
        // Every array built below contains tag01, though at differing positions, e.g. first here,
        // second in secondarySet and last in thirteenSet and fourteenSet.
        Tag[] tagArr = {Tag.Companion.tag01(), Tag.Companion.tag02(), Tag.Companion.tag03(), Tag.Companion.tag04(), Tag.Companion.tag05(), Tag.Companion.tag06(), Tag.Companion.tag07(), Tag.Companion.tag08(), Tag.Companion.tag09(), Tag.Companion.tag10()};
        primarySet = tagArr;
        // secondarySet repeats tag01, tag08 and tag09 from primarySet and adds seven tags not in
        // it.
        Tag[] tagArr2 = {Tag.Companion.tag11(), Tag.Companion.tag01(), Tag.Companion.tag12(), Tag.Companion.tag08(), Tag.Companion.tag13(), Tag.Companion.tag14(), Tag.Companion.tag09(), Tag.Companion.tag15(), Tag.Companion.tag16(), Tag.Companion.tag17()};
        secondarySet = tagArr2;
        // tertiarySet holds eight entries, fewer than the ten of most arrays, and unlike
        // primarySet it has no tag09.
        Tag[] tagArr3 = {Tag.Companion.tag01(), Tag.Companion.tag18(), Tag.Companion.tag19(), Tag.Companion.tag20(), Tag.Companion.tag21(), Tag.Companion.tag22(), Tag.Companion.tag23(), Tag.Companion.tag12()};
        tertiarySet = tagArr3;
        // quaternarySet holds nine of primarySet's tags in another order, with tag17 in place of
        // tag03.
        Tag[] tagArr4 = {Tag.Companion.tag07(), Tag.Companion.tag17(), Tag.Companion.tag06(), Tag.Companion.tag01(), Tag.Companion.tag08(), Tag.Companion.tag05(), Tag.Companion.tag09(), Tag.Companion.tag10(), Tag.Companion.tag04(), Tag.Companion.tag02()};
        quaternarySet = tagArr4;
        // quinarySet is the longest array, with eleven entries.
        Tag[] tagArr5 = {Tag.Companion.tag24(), Tag.Companion.tag10(), Tag.Companion.tag25(), Tag.Companion.tag26(), Tag.Companion.tag27(), Tag.Companion.tag01(), Tag.Companion.tag17(), Tag.Companion.tag09(), Tag.Companion.tag06(), Tag.Companion.tag05(), Tag.Companion.tag08()};
        quinarySet = tagArr5;
        Tag[] tagArr6 = {Tag.Companion.tag19(), Tag.Companion.tag28(), Tag.Companion.tag23(), Tag.Companion.tag01(), Tag.Companion.tag18(), Tag.Companion.tag29(), Tag.Companion.tag30(), Tag.Companion.tag31(), Tag.Companion.tag22(), Tag.Companion.tag09()};
        senarySet = tagArr6;
        Tag[] tagArr7 = {Tag.Companion.tag32(), Tag.Companion.tag33(), Tag.Companion.tag01(), Tag.Companion.tag09(), Tag.Companion.tag34(), Tag.Companion.tag35(), Tag.Companion.tag20(), Tag.Companion.tag21(), Tag.Companion.tag22(), Tag.Companion.tag23()};
        septenarySet = tagArr7;
        Tag[] tagArr8 = {Tag.Companion.tag01(), Tag.Companion.tag36(), Tag.Companion.tag08(), Tag.Companion.tag37(), Tag.Companion.tag09(), Tag.Companion.tag12(), Tag.Companion.tag15(), Tag.Companion.tag21(), Tag.Companion.tag38(), Tag.Companion.tag20()};
        octonarySet = tagArr8;
        Tag[] tagArr9 = {Tag.Companion.tag07(), Tag.Companion.tag39(), Tag.Companion.tag40(), Tag.Companion.tag41(), Tag.Companion.tag42(), Tag.Companion.tag01(), Tag.Companion.tag08(), Tag.Companion.tag09(), Tag.Companion.tag05(), Tag.Companion.tag04()};
        nonarySet = tagArr9;
        Tag[] tagArr10 = {Tag.Companion.tag01(), Tag.Companion.tag43(), Tag.Companion.tag08(), Tag.Companion.tag44(), Tag.Companion.tag09(), Tag.Companion.tag45(), Tag.Companion.tag46(), Tag.Companion.tag47(), Tag.Companion.tag48(), Tag.Companion.tag49()};
        denarySet = tagArr10;
        Tag[] tagArr11 = {Tag.Companion.tag50(), Tag.Companion.tag51(), Tag.Companion.tag49(), Tag.Companion.tag01(), Tag.Companion.tag43(), Tag.Companion.tag02(), Tag.Companion.tag36(), Tag.Companion.tag20(), Tag.Companion.tag08(), Tag.Companion.tag09()};
        elevenSet = tagArr11;
        // twelveSet has nine entries; thirteenSet and fourteenSet below have seven each and share
        // only their last two tags, tag43 and tag01.
        Tag[] tagArr12 = {Tag.Companion.tag52(), Tag.Companion.tag53(), Tag.Companion.tag54(), Tag.Companion.tag55(), Tag.Companion.tag56(), Tag.Companion.tag57(), Tag.Companion.tag01(), Tag.Companion.tag09(), Tag.Companion.tag08()};
        twelveSet = tagArr12;
        Tag[] tagArr13 = {Tag.Companion.tag58(), Tag.Companion.tag59(), Tag.Companion.tag60(), Tag.Companion.tag61(), Tag.Companion.tag62(), Tag.Companion.tag43(), Tag.Companion.tag01()};
        thirteenSet = tagArr13;
        Tag[] tagArr14 = {Tag.Companion.tag63(), Tag.Companion.tag64(), Tag.Companion.tag65(), Tag.Companion.tag66(), Tag.Companion.tag67(), Tag.Companion.tag43(), Tag.Companion.tag01()};
        fourteenSet = tagArr14;
    }
}
