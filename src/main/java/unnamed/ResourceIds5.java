/*
 * Holds fixed lookup data in static fields only: 227 int constants, each between 0 and 62, and 128
 * int arrays of ids. No methods are declared, so there is no call order to follow; the arrays are
 * built when the class is initialised and are then shared by every reader. Within every array the
 * ids run strictly ascending with no repeats, and the 8-digit ids (16842752 to 16844359) always
 * come before the 10-digit ids (2130903040 to 2130903997). Any index into an array depends on
 * entry positions, so adding, removing or reordering an entry moves every later entry to a new
 * index.
 */
package unnamed;

// Attribute index constants and the attribute id arrays they are used with.
public final class ResourceIds5 {

    /**
     * Each constant is a compile-time constant, so Java copies its value into every class that
     * reads it. A changed value reaches those callers only after they are recompiled, and reading
     * one of these fields does not trigger this class's static initialisation.
     */
    public static final int constantValue001 = 20;

    /**
     * Used as an array index, a value must be below the array's length: 6 fits only arrays of at
     * least 7 entries, so idArray005, which has exactly 6, would throw
     * ArrayIndexOutOfBoundsException at index 6.
     */
    public static final int constantValue002 = 6;

    public static final int constantValue003 = 2;

    public static final int constantValue004 = 43;

    /**
     * Zero is in range for every non-empty array here, including single-entry arrays such as
     * idArray002; for the empty idArray004 even 0 is out of range.
     */
    public static final int constantValue005 = 0;

    public static final int constantValue006 = 12;

    /**
     * Shares the value 12 with constantValue006 but is a separate field; changing one leaves the
     * other as it is, and callers comparing the two by value cannot tell them apart.
     */
    public static final int constantValue007 = 12;

    /**
     * Only six arrays are long enough for index 56: idArray018, idArray035, idArray036,
     * idArray038, idArray060 and idArray118; idArray018 has 127 entries, so it takes indices 0 to
     * 126.
     */
    public static final int constantValue008 = 56;

    public static final int constantValue009 = 0;

    public static final int constantValue010 = 9;

    public static final int constantValue011 = 0;

    public static final int constantValue012 = 34;

    public static final int constantValue013 = 2;

    public static final int constantValue014 = 23;

    public static final int constantValue015 = 4;

    public static final int constantValue016 = 7;

    public static final int constantValue017 = 0;

    public static final int constantValue018 = 3;

    public static final int constantValue019 = 44;

    public static final int constantValue020 = 2;

    public static final int constantValue021 = 35;

    public static final int constantValue022 = 6;

    public static final int constantValue023 = 28;

    public static final int constantValue024 = 6;

    /**
     * Index 1 exists only in arrays with at least two entries; in single-element arrays such as
     * idArray002, idArray003 and idArray024 it would be out of range.
     */
    public static final int constantValue025 = 1;

    public static final int constantValue026 = 1;

    public static final int constantValue027 = 0;

    public static final int constantValue028 = 0;

    public static final int constantValue029 = 33;

    public static final int constantValue030 = 0;

    public static final int constantValue031 = 6;

    public static final int constantValue032 = 20;

    public static final int constantValue033 = 4;

    public static final int constantValue034 = 4;

    public static final int constantValue035 = 1;

    public static final int constantValue036 = 13;

    public static final int constantValue037 = 5;

    public static final int constantValue038 = 7;

    public static final int constantValue039 = 0;

    public static final int constantValue040 = 55;

    public static final int constantValue041 = 11;

    public static final int constantValue042 = 42;

    public static final int constantValue043 = 19;

    public static final int constantValue044 = 1;

    public static final int constantValue045 = 8;

    public static final int constantValue046 = 16;

    public static final int constantValue047 = 0;

    public static final int constantValue048 = 7;

    public static final int constantValue049 = 6;

    public static final int constantValue050 = 11;

    public static final int constantValue051 = 30;

    public static final int constantValue052 = 52;

    public static final int constantValue053 = 0;

    public static final int constantValue054 = 1;

    public static final int constantValue055 = 4;

    public static final int constantValue056 = 9;

    public static final int constantValue057 = 1;

    public static final int constantValue058 = 50;

    public static final int constantValue059 = 2;

    public static final int constantValue060 = 3;

    public static final int constantValue061 = 29;

    public static final int constantValue062 = 6;

    public static final int constantValue063 = 1;

    public static final int constantValue064 = 10;

    public static final int constantValue065 = 2;

    public static final int constantValue066 = 10;

    public static final int constantValue067 = 0;

    public static final int constantValue068 = 32;

    public static final int constantValue069 = 0;

    public static final int constantValue070 = 47;

    public static final int constantValue071 = 41;

    public static final int constantValue072 = 36;

    public static final int constantValue073 = 1;

    public static final int constantValue074 = 2;

    public static final int constantValue075 = 0;

    public static final int constantValue076 = 24;

    public static final int constantValue077 = 33;

    public static final int constantValue078 = 7;

    public static final int constantValue079 = 5;

    public static final int constantValue080 = 57;

    public static final int constantValue081 = 2;

    public static final int constantValue082 = 1;

    public static final int constantValue083 = 17;

    public static final int constantValue084 = 4;

    public static final int constantValue085 = 7;

    public static final int constantValue086 = 4;

    public static final int constantValue087 = 8;

    public static final int constantValue088 = 0;

    public static final int constantValue089 = 0;

    public static final int constantValue090 = 8;

    public static final int constantValue091 = 6;

    public static final int constantValue092 = 9;

    public static final int constantValue093 = 7;

    public static final int constantValue094 = 39;

    public static final int constantValue095 = 0;

    public static final int constantValue096 = 25;

    public static final int constantValue097 = 28;

    public static final int constantValue098 = 1;

    public static final int constantValue099 = 48;

    public static final int constantValue100 = 10;

    public static final int constantValue101 = 16;

    public static final int constantValue102 = 45;

    public static final int constantValue103 = 0;

    public static final int constantValue104 = 5;

    public static final int constantValue105 = 15;

    public static final int constantValue106 = 3;

    public static final int constantValue107 = 1;

    public static final int constantValue108 = 51;

    public static final int constantValue109 = 36;

    public static final int constantValue110 = 8;

    public static final int constantValue111 = 5;

    public static final int constantValue112 = 0;

    public static final int constantValue113 = 2;

    public static final int constantValue114 = 14;

    public static final int constantValue115 = 2;

    public static final int constantValue116 = 21;

    public static final int constantValue117 = 2;

    public static final int constantValue118 = 11;

    public static final int constantValue119 = 0;

    public static final int constantValue120 = 14;

    public static final int constantValue121 = 1;

    public static final int constantValue122 = 3;

    public static final int constantValue123 = 58;

    public static final int constantValue124 = 40;

    public static final int constantValue125 = 7;

    public static final int constantValue126 = 37;

    public static final int constantValue127 = 59;

    public static final int constantValue128 = 10;

    public static final int constantValue129 = 4;

    public static final int constantValue130 = 1;

    public static final int constantValue131 = 13;

    public static final int constantValue132 = 31;

    public static final int constantValue133 = 6;

    public static final int constantValue134 = 6;

    public static final int constantValue135 = 8;

    public static final int constantValue136 = 22;

    public static final int constantValue137 = 0;

    public static final int constantValue138 = 13;

    public static final int constantValue139 = 2;

    public static final int constantValue140 = 22;

    public static final int constantValue141 = 5;

    public static final int constantValue142 = 0;

    public static final int constantValue143 = 12;

    public static final int constantValue144 = 3;

    public static final int constantValue145 = 16;

    public static final int constantValue146 = 25;

    public static final int constantValue147 = 0;

    public static final int constantValue148 = 31;

    public static final int constantValue149 = 7;

    public static final int constantValue150 = 26;

    public static final int constantValue151 = 8;

    public static final int constantValue152 = 6;

    public static final int constantValue153 = 39;

    public static final int constantValue154 = 2;

    public static final int constantValue155 = 3;

    public static final int constantValue156 = 5;

    public static final int constantValue157 = 61;

    public static final int constantValue158 = 1;

    public static final int constantValue159 = 14;

    public static final int constantValue160 = 1;

    public static final int constantValue161 = 27;

    public static final int constantValue162 = 1;

    public static final int constantValue163 = 19;

    public static final int constantValue164 = 4;

    public static final int constantValue165 = 1;

    public static final int constantValue166 = 11;

    public static final int constantValue167 = 19;

    public static final int constantValue168 = 4;

    public static final int constantValue169 = 4;

    public static final int constantValue170 = 21;

    public static final int constantValue171 = 9;

    /**
     * 62 is the largest constant in the class, so every value from 0 upward fits inside
     * idArray018's 127 entries, the longest array here.
     */
    public static final int constantValue172 = 62;

    public static final int constantValue173 = 9;

    public static final int constantValue174 = 2;

    public static final int constantValue175 = 9;

    public static final int constantValue176 = 3;

    public static final int constantValue177 = 18;

    public static final int constantValue178 = 15;

    public static final int constantValue179 = 5;

    public static final int constantValue180 = 35;

    public static final int constantValue181 = 18;

    public static final int constantValue182 = 17;

    public static final int constantValue183 = 27;

    public static final int constantValue184 = 2;

    public static final int constantValue185 = 0;

    public static final int constantValue186 = 32;

    public static final int constantValue187 = 41;

    public static final int constantValue188 = 10;

    public static final int constantValue189 = 1;

    public static final int constantValue190 = 1;

    public static final int constantValue191 = 23;

    public static final int constantValue192 = 60;

    public static final int constantValue193 = 2;

    public static final int constantValue194 = 9;

    public static final int constantValue195 = 38;

    public static final int constantValue196 = 29;

    public static final int constantValue197 = 14;

    public static final int constantValue198 = 0;

    public static final int constantValue199 = 0;

    public static final int constantValue200 = 9;

    public static final int constantValue201 = 8;

    public static final int constantValue202 = 3;

    public static final int constantValue203 = 1;

    public static final int constantValue204 = 24;

    public static final int constantValue205 = 26;

    public static final int constantValue206 = 0;

    public static final int constantValue207 = 7;

    public static final int constantValue208 = 3;

    public static final int constantValue209 = 5;

    public static final int constantValue210 = 8;

    public static final int constantValue211 = 12;

    public static final int constantValue212 = 20;

    public static final int constantValue213 = 0;

    public static final int constantValue214 = 46;

    public static final int constantValue215 = 15;

    public static final int constantValue216 = 1;

    public static final int constantValue217 = 37;

    public static final int constantValue218 = 40;

    public static final int constantValue219 = 34;

    public static final int constantValue220 = 5;

    public static final int constantValue221 = 1;

    public static final int constantValue222 = 30;

    public static final int constantValue223 = 2;

    public static final int constantValue224 = 3;

    public static final int constantValue225 = 1;

    public static final int constantValue226 = 0;

    /**
     * The constants follow no sorted order: this last one is 49 while constantValue226 is 0, so
     * each value stands on its own and does not have to follow from its neighbours.
     */
    public static final int constantValue227 = 49;

    /**
     * Holds 29 ids, all in the 10-digit range, so valid positions run 0 to 28.
     */
    public static final int[] idArray001 = {
            2130903100, 2130903107, 2130903108, 2130903252, 2130903253, 2130903254, 2130903255,
            2130903256, 2130903257, 2130903312, 2130903328, 2130903329, 2130903353, 2130903439, 2130903446,
            2130903452, 2130903453, 2130903456, 2130903467, 2130903485, 2130903597, 2130903688, 2130903732,
            2130903739, 2130903740, 2130903837, 2130903840, 2130903931, 2130903941
    };

    /**
     * final fixes only the reference, not the contents; the single element lives in one shared
     * array, so callers should only read it, since every other reader sees the same storage.
     */
    public static final int[] idArray002 = {16842931};

    public static final int[] idArray003 = {16843071};

    /**
     * An empty array: its length is 0, so a loop over it runs no times and any index, 0 included,
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] idArray004 = {};

    /**
     * Five of these six ids (2130903100, 2130903107, 2130903439, 2130903840 and 2130903941) also
     * appear in idArray001 but at other positions: 2130903439 is index 3 here and index 13 there,
     * so a position from one array cannot be reused for the other.
     */
    public static final int[] idArray005 = {
            2130903100, 2130903107, 2130903213, 2130903439, 2130903840, 2130903941
    };

    public static final int[] idArray006 = {
            2130903372, 2130903473
    };

    /**
     * Mixes one 8-digit id at index 0 with seven 10-digit ids at indices 1 to 7, the lower range
     * first as in every mixed array here.
     */
    public static final int[] idArray007 = {
            16842994, 2130903154, 2130903155, 2130903586, 2130903587, 2130903684, 2130903800,
            2130903802
    };

    /**
     * Holds the same six ids in the same order as idArray109, but the two are distinct objects: ==
     * between them is false while Arrays.equals is true, and a write to one leaves the other
     * unchanged.
     */
    public static final int[] idArray008 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * 16843161 sits at index 1 here, at index 0 in idArray010 and alone in idArray110, so its
     * position depends on which array is read.
     */
    public static final int[] idArray009 = {
            16842960, 16843161
    };

    public static final int[] idArray010 = {
            16843161, 16843849, 16843850, 16843851
    };

    /**
     * Three 8-digit ids at indices 0 to 2, then five 10-digit ids at 3 to 7; 2130903353 at index 3
     * also occurs in idArray001, idArray021 and idArray022, each time at a different position.
     */
    public static final int[] idArray011 = {
            16842964, 16843919, 16844096, 2130903353, 2130903373, 2130903576, 2130903577, 2130903830
    };

    public static final int[] idArray012 = {
            2130903824, 2130903825, 2130903827, 2130903828
    };

    public static final int[] idArray013 = {
            2130903572, 2130903573
    };

    public static final int[] idArray014 = {
            16843033, 2130903815, 2130903929, 2130903930
    };

    public static final int[] idArray015 = {
            16843074, 2130903925, 2130903926, 2130903927
    };

    public static final int[] idArray016 = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * Holds 21 ids; 2130903419, 2130903428, 2130903881 and 2130903909 appear here and also as the
     * last four entries of idArray116.
     */
    public static final int[] idArray017 = {
            16842804, 2130903094, 2130903095, 2130903096, 2130903097, 2130903098, 2130903337, 2130903338,
            2130903339, 2130903340, 2130903342, 2130903343, 2130903344, 2130903345, 2130903396, 2130903419,
            2130903428, 2130903508, 2130903579, 2130903881, 2130903909
    };

    /**
     * The longest array, with 127 entries: two 8-digit ids at indices 0 and 1, then 125 10-digit
     * ids at 2 to 126. The 10-digit run has gaps, so index and value are not tied by simple
     * arithmetic: index 2 holds 2130903040 and index 14 holds 2130903052, but 2130903053 is
     * absent, so index 15 holds 2130903054.
     */
    public static final int[] idArray018 = {
            16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045,
            2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054,
            2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062,
            2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070,
            2130903071, 2130903072, 2130903076, 2130903077, 2130903078, 2130903079, 2130903080, 2130903093,
            2130903130, 2130903147, 2130903148, 2130903149, 2130903150, 2130903151, 2130903156, 2130903157,
            2130903169, 2130903178, 2130903222, 2130903223, 2130903224, 2130903225, 2130903226, 2130903227,
            2130903228, 2130903235, 2130903236, 2130903242, 2130903267, 2130903325, 2130903326, 2130903327,
            2130903330, 2130903332, 2130903347, 2130903348, 2130903350, 2130903351, 2130903352, 2130903452,
            2130903465, 2130903582, 2130903583, 2130903584, 2130903585, 2130903588, 2130903589, 2130903590,
            2130903591, 2130903592, 2130903593, 2130903594, 2130903595, 2130903596, 2130903710, 2130903711,
            2130903712, 2130903731, 2130903733, 2130903744, 2130903747, 2130903748, 2130903749, 2130903779,
            2130903780, 2130903781, 2130903782, 2130903812, 2130903813, 2130903848, 2130903892, 2130903894,
            2130903895, 2130903896, 2130903898, 2130903899, 2130903900, 2130903901, 2130903904, 2130903905,
            2130903943, 2130903944, 2130903945, 2130903946, 2130903974, 2130903985, 2130903986, 2130903987,
            2130903988, 2130903989, 2130903990, 2130903991, 2130903992, 2130903993, 2130903994
    };

    public static final int[] idArray019 = {
            2130903101, 2130903111, 2130903113, 2130903454, 2130903656, 2130903693, 2130903973
    };

    public static final int[] idArray020 = {
            16843065, 2130903444, 2130903468, 2130903665, 2130903793, 2130903795, 2130903953, 2130903956,
            2130903958
    };

    /**
     * The last three ids here, at indices 8, 9 and 10, make up all of idArray054, where they sit
     * at indices 0, 1 and 2.
     */
    public static final int[] idArray021 = {
            2130903109, 2130903353, 2130903384, 2130903385, 2130903386, 2130903387, 2130903388, 2130903447,
            2130903704, 2130903706, 2130903707
    };

    public static final int[] idArray022 = {
            2130903109, 2130903353, 2130903477, 2130903480, 2130903482, 2130903483, 2130903486, 2130903498,
            2130903499, 2130903500, 2130903507, 2130903663
    };

    /**
     * Starts with the single 8-digit id 16843840, which is also the last 8-digit id in idArray035,
     * idArray036, idArray038, idArray055, idArray056, idArray058 and idArray122.
     */
    public static final int[] idArray023 = {
            16843840, 2130903109, 2130903120, 2130903121, 2130903122, 2130903123, 2130903124,
            2130903126, 2130903127, 2130903128, 2130903433, 2130903787, 2130903790
    };

    public static final int[] idArray024 = {
            2130903081
    };

    /**
     * Begins with 16843071 and 16843072; 16843071 on its own makes up idArray003. Its run from
     * 2130903258 to 2130903264 skips 2130903260 and 2130903263, which idArray103 includes, so that
     * run sits at indices 8 to 12 here but at 0 to 6 there.
     */
    public static final int[] idArray025 = {
            16843071, 16843072, 2130903160, 2130903161, 2130903162, 2130903164, 2130903165, 2130903166,
            2130903258, 2130903259, 2130903261, 2130903262, 2130903264
    };

    /**
     * Holds 42 entries: seven 8-digit ids at indices 0 to 6, then 35 10-digit ids at 7 to 41.
     */
    public static final int[] idArray026 = {
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903172, 2130903173,
            2130903176, 2130903177, 2130903179, 2130903180, 2130903181, 2130903183, 2130903184, 2130903185,
            2130903186, 2130903187, 2130903188, 2130903189, 2130903194, 2130903195, 2130903196, 2130903198,
            2130903206, 2130903207, 2130903208, 2130903209, 2130903210, 2130903211, 2130903212, 2130903364,
            2130903445, 2130903457, 2130903461, 2130903758, 2130903787, 2130903790, 2130903797, 2130903906,
            2130903910
    };

    public static final int[] idArray027 = {
            2130903171, 2130903190, 2130903191, 2130903192, 2130903783, 2130903803, 2130903804
    };

    public static final int[] idArray028 = {
            2130903469, 2130903471, 2130903472
    };

    public static final int[] idArray029 = {
            2130903202, 2130903205
    };

    public static final int[] idArray030 = {
            2130903203, 2130903648, 2130903784
    };

    public static final int[] idArray031 = {
            2130903218, 2130903219, 2130903265, 2130903375, 2130903376, 2130903377, 2130903378,
            2130903379, 2130903380, 2130903381, 2130903659, 2130903774, 2130903776, 2130903831, 2130903931,
            2130903932, 2130903942
    };

    public static final int[] idArray032 = {
            2130903516, 2130903517
    };

    /**
     * Holds 16844359, the largest 8-digit id in the class, at index 2.
     */
    public static final int[] idArray033 = {
            16843173, 16843551, 16844359, 2130903082, 2130903504
    };

    public static final int[] idArray034 = {
            16843015, 2130903152, 2130903158, 2130903159
    };

    /**
     * Holds 110 ids. idArray038 has the same ids plus 16843189, 16843190 and 2130903324 and
     * without 2130903975; the two early additions shift later entries, so 16843551 is index 13
     * here but index 15 there.
     */
    public static final int[] idArray035 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903085, 2130903115,
            2130903116, 2130903117, 2130903168, 2130903247, 2130903248, 2130903336, 2130903398, 2130903399,
            2130903400, 2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407,
            2130903408, 2130903409, 2130903410, 2130903412, 2130903413, 2130903414, 2130903415, 2130903416,
            2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525,
            2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533,
            2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541,
            2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549,
            2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557,
            2130903558, 2130903559, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566,
            2130903567, 2130903568, 2130903678, 2130903679, 2130903718, 2130903725, 2130903962, 2130903964,
            2130903975
    };

    /**
     * Holds 91 entries and shares most of the run from 2130903518 to 2130903568 with idArray035,
     * but its 8-digit ids differ (16842965 to 16842969 occur only here), so equal ids sit at
     * different indices in the two arrays.
     */
    public static final int[] idArray036 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843840, 2130903115, 2130903116, 2130903117, 2130903168,
            2130903244, 2130903247, 2130903248, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402,
            2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130903408, 2130903409, 2130903410,
            2130903412, 2130903413, 2130903414, 2130903415, 2130903416, 2130903510, 2130903518, 2130903519,
            2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527,
            2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535,
            2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543,
            2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551,
            2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559,
            2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568,
            2130903571
    };

    public static final int[] idArray037 = {
            2130903250, 2130903729
    };

    public static final int[] idArray038 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130903085, 2130903115, 2130903116, 2130903117, 2130903168, 2130903247, 2130903248, 2130903324,
            2130903336, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402, 2130903403, 2130903404,
            2130903405, 2130903406, 2130903407, 2130903408, 2130903409, 2130903410, 2130903412, 2130903413,
            2130903414, 2130903415, 2130903416, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522,
            2130903523, 2130903524, 2130903525, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530,
            2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538,
            2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546,
            2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554,
            2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903561, 2130903562, 2130903563,
            2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903678, 2130903679, 2130903718,
            2130903725, 2130903962, 2130903964
    };

    public static final int[] idArray039 = {
            2130903503, 2130903829
    };

    /**
     * 16842931 at index 0 is the only 8-digit id here; it is also the lone element of idArray002
     * and the first entry of idArray062.
     */
    public static final int[] idArray040 = {
            16842931, 2130903513, 2130903514, 2130903515, 2130903560, 2130903569, 2130903570
    };

    public static final int[] idArray041 = {
            2130903092, 2130903305, 2130903306, 2130903307, 2130903308, 2130903309, 2130903310, 2130903313,
            2130903314
    };

    public static final int[] idArray042 = {
            2130903090, 2130903091, 2130903114, 2130903221, 2130903341, 2130903432, 2130903811,
            2130903913
    };

    public static final int[] idArray043 = {
            2130903217, 2130903353, 2130903382, 2130903445, 2130903797, 2130903801
    };

    public static final int[] idArray044 = {
            2130903118, 2130903119
    };

    public static final int[] idArray045 = {
            16842766, 2130903109, 2130903110, 2130903129, 2130903353, 2130903364, 2130903389, 2130903390,
            2130903445, 2130903455, 2130903658, 2130903738, 2130903758, 2130903787, 2130903790, 2130903797,
            2130903970
    };

    /**
     * Its one id, 2130903118, is index 0 of idArray044, so index 0 gives the same value in both
     * arrays, while only idArray044 has an index 1.
     */
    public static final int[] idArray046 = {
            2130903118
    };

    public static final int[] idArray047 = {
            2130903494, 2130903580
    };

    public static final int[] idArray048 = {
            2130903420, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903426
    };

    /**
     * The 10-digit ids 2130903427 to 2130903429 continue just past idArray048's run of 2130903420
     * to 2130903426, yet here they follow five 8-digit ids and one other id and sit at indices 6
     * to 8.
     */
    public static final int[] idArray049 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130903417, 2130903427, 2130903428,
            2130903429, 2130903969
    };

    public static final int[] idArray050 = {
            16843017, 16843264, 2130903430
    };

    public static final int[] idArray051 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };

    public static final int[] idArray052 = {
            16843173, 16844052
    };

    public static final int[] idArray053 = {
            2130903084, 2130903146, 2130903266, 2130903302, 2130903702, 2130903771, 2130903772,
            2130903773, 2130903977
    };

    public static final int[] idArray054 = {
            2130903704, 2130903706, 2130903707
    };

    public static final int[] idArray055 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130903304, 2130903431, 2130903678, 2130903680, 2130903962, 2130903964
    };

    public static final int[] idArray056 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903304, 2130903431, 2130903678, 2130903680, 2130903962, 2130903964, 2130903981,
            2130903982, 2130903983, 2130903984
    };

    public static final int[] idArray057 = {
            2130903304, 2130903336, 2130903431, 2130903501, 2130903680, 2130903718, 2130903720,
            2130903721, 2130903722, 2130903723, 2130903805, 2130903962
    };

    /**
     * Matches idArray056 at indices 0 to 15 and differs only at the end, 2130903980 to 2130903983
     * here against 2130903981 to 2130903984 there; index 17 therefore holds 2130903981 here but
     * 2130903982 in idArray056.
     */
    public static final int[] idArray058 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130903304, 2130903431, 2130903678, 2130903680, 2130903962, 2130903964, 2130903980,
            2130903981, 2130903982, 2130903983
    };

    public static final int[] idArray059 = {
            2130903431, 2130903680, 2130903681, 2130903682, 2130903695, 2130903697, 2130903698, 2130903966,
            2130903967, 2130903968
    };

    /**
     * Holds 68 entries; its run from 2130903518 to 2130903568 leaves out 2130903549, which
     * idArray035 and idArray094 contain, so every later id in that run sits one index earlier than
     * a gap-free run would put it.
     */
    public static final int[] idArray060 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130903115, 2130903116, 2130903117, 2130903168, 2130903247, 2130903248, 2130903518, 2130903519,
            2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527,
            2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535,
            2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543,
            2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903550, 2130903551, 2130903552,
            2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903561,
            2130903562, 2130903563, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903657,
            2130903661, 2130903664, 2130903668
    };

    public static final int[] idArray061 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130903329, 2130903331, 2130903662,
            2130903796
    };

    public static final int[] idArray062 = {
            16842931, 16842996, 16842997, 16843137
    };

    public static final int[] idArray063 = {
            2130903466, 2130903470
    };

    public static final int[] idArray064 = {
            16843436, 16843437
    };

    public static final int[] idArray065 = {
            2130903102, 2130903103, 2130903104, 2130903105
    };

    public static final int[] idArray066 = {
            2130903625, 2130903626, 2130903627, 2130903628, 2130903629
    };

    public static final int[] idArray067 = {
            16843296
    };

    public static final int[] idArray068 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903109, 2130903110,
            2130903274, 2130903353, 2130903456, 2130903458, 2130903459, 2130903460, 2130903462, 2130903463,
            2130903758, 2130903787, 2130903790, 2130903832, 2130903834
    };

    public static final int[] idArray069 = {
            2130903170, 2130903783, 2130903804
    };

    public static final int[] idArray070 = {
            16843277, 2130903315, 2130903316, 2130903317, 2130903318, 2130903692, 2130903746,
            2130903995, 2130903996, 2130903997
    };

    public static final int[] idArray071 = {
            16843191, 16843192, 16843193, 16843194, 2130903478, 2130903487, 2130903488, 2130903495,
            2130903496, 2130903500
    };

    public static final int[] idArray072 = {
            16843237, 2130903163, 2130903172, 2130903174, 2130903175, 2130903176, 2130903758, 2130903787,
            2130903790, 2130903826, 2130903832, 2130903834
    };

    public static final int[] idArray073 = {
            2130903158, 2130903971
    };

    /**
     * Same two ids as idArray073, held in a separate array object; 2130903971 at index 1 is also
     * the lone element of idArray113.
     */
    public static final int[] idArray074 = {
            2130903158, 2130903971
    };

    /**
     * This pair, 2130903787 and 2130903790, recurs inside idArray023, idArray026, idArray045,
     * idArray068, idArray072, idArray089, idArray103 and idArray118, always adjacent and always in
     * this order, but at a different index in each.
     */
    public static final int[] idArray075 = {
            2130903787, 2130903790
    };

    public static final int[] idArray076 = {
            16843958, 16844159, 2130903579
    };

    /**
     * Differs from idArray076 only at index 0, 16842804 here against 16843958 there; indices 1 and
     * 2 hold the same ids in both.
     */
    public static final int[] idArray077 = {
            16842804, 16844159, 2130903579
    };

    public static final int[] idArray078 = {
            2130903204, 2130903502
    };

    public static final int[] idArray079 = {
            2130903687
    };

    public static final int[] idArray080 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * Holds 23 ids, thirteen 8-digit ones at indices 0 to 12 and ten 10-digit ones at 13 to 22;
     * 16842766, 16842960, 16843156, 16843230 and 16843231 are also in idArray080, which adds
     * 16843232.
     */
    public static final int[] idArray081 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130903053, 2130903073, 2130903075, 2130903083, 2130903251,
            2130903462, 2130903463, 2130903694, 2130903794, 2130903948
    };

    public static final int[] idArray082 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903737,
            2130903835
    };

    public static final int[] idArray083 = {
            2130903669, 2130903670, 2130903671, 2130903672, 2130903673, 2130903674
    };

    public static final int[] idArray084 = {
            2130903085, 2130903336, 2130903677, 2130903679, 2130903718, 2130903962
    };

    public static final int[] idArray085 = {
            2130903696, 2130903699
    };

    public static final int[] idArray086 = {
            2130903088, 2130903303, 2130903510, 2130903675, 2130903678, 2130903798
    };

    public static final int[] idArray087 = {
            2130903319, 2130903511
    };

    public static final int[] idArray088 = {
            2130903878, 2130903879, 2130903880
    };

    public static final int[] idArray089 = {
            16842964, 16842973, 16843039, 2130903353, 2130903438, 2130903477, 2130903479, 2130903481,
            2130903482, 2130903483, 2130903484, 2130903487, 2130903488, 2130903489, 2130903490, 2130903491,
            2130903492, 2130903493, 2130903497, 2130903500, 2130903663, 2130903787, 2130903790
    };

    public static final int[] idArray090 = {
            2130903201, 2130903877
    };

    public static final int[] idArray091 = {
            2130903333, 2130903334, 2130903335, 2130903578, 2130903653, 2130903660, 2130903683,
            2130903690, 2130903700, 2130903949, 2130903950, 2130903951
    };

    public static final int[] idArray092 = {
            16843126, 16843465, 2130903701
    };

    public static final int[] idArray093 = {
            2130903823
    };

    /**
     * Five ids that all occur in idArray035 at scattered indices; here they are packed at 0 to 4,
     * so their positions must be taken from this array, not copied from the larger one.
     */
    public static final int[] idArray094 = {
            16842972, 16843551, 2130903549, 2130903678, 2130903975
    };

    /**
     * Its single id, 2130903648, is index 1 of idArray030.
     */
    public static final int[] idArray095 = {
            2130903648
    };

    public static final int[] idArray096 = {
            2130903666, 2130903972
    };

    public static final int[] idArray097 = {
            2130903703, 2130903709
    };

    public static final int[] idArray098 = {
            16842948, 16842987, 16842993, 2130903391, 2130903392, 2130903393, 2130903394, 2130903395,
            2130903512, 2130903755, 2130903810, 2130903816
    };

    public static final int[] idArray099 = {
            2130903474
    };

    public static final int[] idArray100 = {
            2130903125
    };

    public static final int[] idArray101 = {
            16842970, 16843039, 16843296, 16843364, 2130903206, 2130903243, 2130903320, 2130903434,
            2130903464, 2130903509, 2130903741, 2130903742, 2130903777, 2130903778, 2130903836, 2130903844,
            2130903976
    };

    public static final int[] idArray102 = {
            2130903269, 2130903270, 2130903271, 2130903272, 2130903273, 2130903275, 2130903276,
            2130903277, 2130903278, 2130903279
    };

    public static final int[] idArray103 = {
            2130903258, 2130903259, 2130903260, 2130903261, 2130903262, 2130903263, 2130903264, 2130903787,
            2130903790, 2130903832, 2130903834
    };

    public static final int[] idArray104 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130903436, 2130903437, 2130903505,
            2130903506, 2130903914, 2130903915, 2130903916, 2130903917, 2130903918, 2130903922, 2130903923,
            2130903924, 2130903928, 2130903953, 2130903954, 2130903955, 2130903957
    };

    public static final int[] idArray105 = {
            2130903807, 2130903808, 2130903809
    };

    public static final int[] idArray106 = {
            16843039, 2130903074, 2130903086, 2130903106, 2130903109, 2130903110, 2130903353, 2130903654
    };

    public static final int[] idArray107 = {
            16842930, 16843126, 16843131, 16843362, 2130903732
    };

    public static final int[] idArray108 = {
            16842960, 2130903249
    };

    /**
     * Holds the same six ids in the same order as idArray008, so either array gives equal values
     * at each index, though they remain separate objects.
     */
    public static final int[] idArray109 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * Single element 16843161, which is also index 0 of idArray010 and index 1 of idArray009.
     */
    public static final int[] idArray110 = {
            16843161
    };

    public static final int[] idArray111 = {
            2130903321
    };

    public static final int[] idArray112 = {
            16843044, 16843045, 16843074, 2130903799, 2130903814, 2130903846, 2130903847, 2130903849,
            2130903919, 2130903920, 2130903921, 2130903952, 2130903959, 2130903960
    };

    public static final int[] idArray113 = {
            2130903971
    };

    public static final int[] idArray114 = {
            16842754, 16842994, 16843087
    };

    /**
     * Holds 26 ids from 2130903850 to 2130903876 with 2130903873 missing, so up to index 22 the
     * value is 2130903850 plus the index, and from index 23 onward it is 2130903851 plus the
     * index: index 23 holds 2130903874.
     */
    public static final int[] idArray115 = {
            2130903850, 2130903851, 2130903852, 2130903853, 2130903854, 2130903855, 2130903856, 2130903857,
            2130903858, 2130903859, 2130903860, 2130903861, 2130903862, 2130903863, 2130903864, 2130903865,
            2130903866, 2130903867, 2130903868, 2130903869, 2130903870, 2130903871, 2130903872, 2130903874,
            2130903875, 2130903876
    };

    /**
     * Holds 16 ids, twelve 8-digit ones first; 2130903419, 2130903428, 2130903881 and 2130903909
     * at indices 12 to 15 also occur in idArray017.
     */
    public static final int[] idArray116 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130903419, 2130903428, 2130903881, 2130903909
    };

    public static final int[] idArray117 = {
            2130903907
    };

    /**
     * Holds 63 entries, three 8-digit ids at indices 0 to 2 followed by 10-digit ids; the pair
     * 2130903787 and 2130903790 falls between 2130903736 and 2130903818, so it takes indices 53
     * and 54.
     */
    public static final int[] idArray118 = {
            16842766, 16842906, 16843088, 2130903135, 2130903136, 2130903137, 2130903138, 2130903139,
            2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145, 2130903280, 2130903281,
            2130903282, 2130903283, 2130903284, 2130903285, 2130903356, 2130903357, 2130903358, 2130903359,
            2130903360, 2130903361, 2130903365, 2130903366, 2130903367, 2130903368, 2130903369, 2130903370,
            2130903371, 2130903374, 2130903440, 2130903441, 2130903442, 2130903443, 2130903448, 2130903449,
            2130903450, 2130903451, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903726,
            2130903727, 2130903728, 2130903734, 2130903735, 2130903736, 2130903787, 2130903790, 2130903818,
            2130903819, 2130903820, 2130903821, 2130903822, 2130903841, 2130903842, 2130903843
    };

    public static final int[] idArray119 = {
            16842804, 2130903362, 2130903363
    };

    /**
     * Holds 30 ids; 2130903252 to 2130903257 occupy indices 5 to 10 here and indices 3 to 8 in
     * idArray001, a shift of two caused by the two 8-digit ids at the front of this array.
     */
    public static final int[] idArray120 = {
            16842927, 16843072, 2130903153, 2130903215, 2130903216, 2130903252, 2130903253, 2130903254,
            2130903255, 2130903256, 2130903257, 2130903597, 2130903598, 2130903655, 2130903663, 2130903685,
            2130903686, 2130903732, 2130903837, 2130903838, 2130903839, 2130903931, 2130903933, 2130903934,
            2130903935, 2130903936, 2130903937, 2130903938, 2130903939, 2130903940
    };

    public static final int[] idArray121 = {
            16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903109
    };

    /**
     * Equals idArray055's indices 1 to 11 (16843552 through 16843840) moved down by one, because
     * idArray055 also starts with 16843551.
     */
    public static final int[] idArray122 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840
    };

    public static final int[] idArray123 = {
            16842960, 2130903099, 2130903245, 2130903246, 2130903349, 2130903511, 2130903676,
            2130903718, 2130903817, 2130903961, 2130903963
    };

    public static final int[] idArray124 = {
            2130903249, 2130903751, 2130903752, 2130903753, 2130903754
    };

    /**
     * Starts with 16842752, the smallest 8-digit id in the class.
     */
    public static final int[] idArray125 = {
            16842752, 16842970, 2130903705, 2130903708, 2130903911
    };

    public static final int[] idArray126 = {
            16842964, 2130903109, 2130903110
    };

    /**
     * Its one id, 16842948, is index 0 of idArray035, idArray036, idArray038 and idArray060 and
     * index 1 of idArray061 and idArray098.
     */
    public static final int[] idArray127 = {
            16842948
    };

    /**
     * Three ids, all in the 8-digit range; 16842994 and 16842995 are adjacent values, while
     * 16842960 also opens idArray108 and idArray123.
     */
    public static final int[] idArray128 = {
            16842960, 16842994, 16842995
    };

}
