/*
 * Defines a fixed set of 78 Tag constants, each holding a name, a display name and a list of
 * integer codes, and indexes them in one shared map keyed by lower-cased name. The static block
 * creates the Companion, then the map, then every constant in numeric order, and each constructor
 * call adds its tag to the map as a side effect, so the map's iteration order follows construction
 * order. Static getters and the nested Companion's forwarding methods return these same objects.
 * Companion's lookup methods turn a string into a tag by lower-casing it and reading the map, and
 * equals compares names the same case-insensitive way.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Outside code in this package can create no tags: the three-argument constructor is private and
 * the mask constructor is package-private. Each construction, from either path, also adds an entry
 * to the shared registry.
 */
public final class Tag {
   /**
    * Stored as the same reference that was passed in, and getCodes hands back that same list. When
    * the mask constructor gets bit 4, it becomes a one-element list holding 1.
    */
   private final List<Integer> codes;
   /**
    * Not final because the constructor may overwrite it: an empty display name is replaced by
    * name. So after construction it is empty only if name is empty too.
    */
   private String displayName;
   /**
    * Case is kept as given. Case-insensitivity comes only from lower-casing at registration, in
    * equals and in findByName.
    */
   private final String name;
   /**
    * Created first in the static block, before the registry and the tags; it holds no state, so
    * its position only matters for readers of the field.
    */
   public static final Tag.Companion Companion;
   /**
    * Assigned from Companion, so both fields refer to one and the same object.
    */
   public static final Tag.Companion companion;
   /**
    * Each TAG_ field is assigned once in the static block, in numeric order, and that order is
    * also the registry's iteration order.
    */
   private static final Tag TAG_01;
   private static final Tag TAG_02;
   private static final Tag TAG_03;
   private static final Tag TAG_04;
   private static final Tag TAG_05;
   private static final Tag TAG_06;
   private static final Tag TAG_07;
   private static final Tag TAG_08;
   private static final Tag TAG_09;
   private static final Tag TAG_10;
   private static final Tag TAG_11;
   private static final Tag TAG_12;
   private static final Tag TAG_13;
   private static final Tag TAG_14;
   private static final Tag TAG_15;
   private static final Tag TAG_16;
   private static final Tag TAG_17;
   private static final Tag TAG_18;
   private static final Tag TAG_19;
   private static final Tag TAG_20;
   private static final Tag TAG_21;
   private static final Tag TAG_22;
   private static final Tag TAG_23;
   private static final Tag TAG_24;
   private static final Tag TAG_25;
   private static final Tag TAG_26;
   private static final Tag TAG_27;
   private static final Tag TAG_28;
   private static final Tag TAG_29;
   private static final Tag TAG_30;
   private static final Tag TAG_31;
   private static final Tag TAG_32;
   private static final Tag TAG_33;
   private static final Tag TAG_34;
   private static final Tag TAG_35;
   private static final Tag TAG_36;
   private static final Tag TAG_37;
   private static final Tag TAG_38;
   private static final Tag TAG_39;
   private static final Tag TAG_40;
   private static final Tag TAG_41;
   private static final Tag TAG_42;
   private static final Tag TAG_43;
   private static final Tag TAG_44;
   private static final Tag TAG_45;
   private static final Tag TAG_46;
   private static final Tag TAG_47;
   private static final Tag TAG_48;
   private static final Tag TAG_49;
   private static final Tag TAG_50;
   private static final Tag TAG_51;
   private static final Tag TAG_52;
   private static final Tag TAG_53;
   private static final Tag TAG_54;
   private static final Tag TAG_55;
   private static final Tag TAG_56;
   private static final Tag TAG_57;
   private static final Tag TAG_58;
   private static final Tag TAG_59;
   private static final Tag TAG_60;
   private static final Tag TAG_61;
   private static final Tag TAG_62;
   private static final Tag TAG_63;
   private static final Tag TAG_64;
   private static final Tag TAG_65;
   private static final Tag TAG_66;
   private static final Tag TAG_67;
   private static final Tag TAG_68;
   private static final Tag TAG_69;
   private static final Tag TAG_70;
   private static final Tag TAG_71;
   private static final Tag TAG_72;
   private static final Tag TAG_73;
   private static final Tag TAG_74;
   private static final Tag TAG_75;
   private static final Tag TAG_76;
   private static final Tag TAG_77;
   private static final Tag TAG_78;
   /**
    * LinkedHashMap from lower-cased name to tag, filled only by the constructor. It must exist
    * before the first tag is built, which is why the static block assigns it before TAG_01. If two
    * names lowered to the same key, the later put would replace the map entry while the earlier
    * TAG_ field still held its own object.
    */
   private static final Map<String, Tag> registry;

   /**
    * TAG_25 was built with mask 2, so its display name falls back to its name and its codes are
    * [3].
    */
   public static final Tag tag25() {
      return TAG_25;
   }

   public static final Tag tag38() {
      return TAG_38;
   }

   public static final Tag tag10() {
      return TAG_10;
   }

   public static final Tag tag27() {
      return TAG_27;
   }

   public static final Tag tag66() {
      return TAG_66;
   }

   public static final Tag tag48() {
      return TAG_48;
   }

   public static final Tag tag55() {
      return TAG_55;
   }

   public static final Tag tag64() {
      return TAG_64;
   }

   public static final Tag tag12() {
      return TAG_12;
   }

   public static final Tag tag72() {
      return TAG_72;
   }

   public static final Tag tag26() {
      return TAG_26;
   }

   public static final Tag tag51() {
      return TAG_51;
   }

   /**
    * TAG_68 is the first of the mask-4 run TAG_68 to TAG_78 that Companion also exposes under
    * descriptive method names.
    */
   public static final Tag tag68() {
      return TAG_68;
   }

   public static final Tag tag11() {
      return TAG_11;
   }

   public static final Tag tag43() {
      return TAG_43;
   }

   public static final Tag tag45() {
      return TAG_45;
   }

   public static final Tag tag69() {
      return TAG_69;
   }

   public static final Tag tag42() {
      return TAG_42;
   }

   public static final Tag tag65() {
      return TAG_65;
   }

   public static final Tag tag16() {
      return TAG_16;
   }

   public static final Tag tag39() {
      return TAG_39;
   }

   public static final Tag tag21() {
      return TAG_21;
   }

   public static final Tag tag13() {
      return TAG_13;
   }

   public static final Tag tag32() {
      return TAG_32;
   }

   public static final Tag tag24() {
      return TAG_24;
   }

   public static final Tag tag61() {
      return TAG_61;
   }

   public static final Tag tag40() {
      return TAG_40;
   }

   public static final Tag tag67() {
      return TAG_67;
   }

   public static final Tag tag18() {
      return TAG_18;
   }

   public static final Tag tag49() {
      return TAG_49;
   }

   public static final Tag tag09() {
      return TAG_09;
   }

   public static final Tag tag60() {
      return TAG_60;
   }

   public static final Tag tag23() {
      return TAG_23;
   }

   /**
    * TAG_53 is the only constant whose codes list has two entries, [2, 3].
    */
   public static final Tag tag53() {
      return TAG_53;
   }

   public static final Tag tag33() {
      return TAG_33;
   }

   public static final Tag tag63() {
      return TAG_63;
   }

   public static final Tag tag71() {
      return TAG_71;
   }

   public static final Tag tag34() {
      return TAG_34;
   }

   public static final Tag tag46() {
      return TAG_46;
   }

   public static final Tag tag50() {
      return TAG_50;
   }

   public static final Tag tag59() {
      return TAG_59;
   }

   public static final Tag tag30() {
      return TAG_30;
   }

   public static final Tag tag74() {
      return TAG_74;
   }

   public static final Tag tag14() {
      return TAG_14;
   }

   public static final Tag tag07() {
      return TAG_07;
   }

   public static final Tag tag02() {
      return TAG_02;
   }

   public static final Tag tag36() {
      return TAG_36;
   }

   public static final Tag tag19() {
      return TAG_19;
   }

   public static final Tag tag08() {
      return TAG_08;
   }

   public static final Tag tag06() {
      return TAG_06;
   }

   public static final Tag tag17() {
      return TAG_17;
   }

   public static final Tag tag47() {
      return TAG_47;
   }

   /**
    * Returns the live map, not a copy, so a put or remove by a caller changes what findByName sees
    * afterwards.
    */
   public static final Map<String, Tag> getRegistry() {
      return registry;
   }

   public static final Tag tag54() {
      return TAG_54;
   }

   public static final Tag tag29() {
      return TAG_29;
   }

   public static final Tag tag20() {
      return TAG_20;
   }

   public static final Tag tag62() {
      return TAG_62;
   }

   public static final Tag tag76() {
      return TAG_76;
   }

   public static final Tag tag52() {
      return TAG_52;
   }

   public static final Tag tag75() {
      return TAG_75;
   }

   public static final Tag tag15() {
      return TAG_15;
   }

   public static final Tag tag44() {
      return TAG_44;
   }

   public static final Tag tag22() {
      return TAG_22;
   }

   public static final Tag tag77() {
      return TAG_77;
   }

   public static final Tag tag05() {
      return TAG_05;
   }

   public static final Tag tag31() {
      return TAG_31;
   }

   /**
    * TAG_01 is the tag returned by Companion.getDefault; it has codes [2] and a display name equal
    * to its name.
    */
   public static final Tag tag01() {
      return TAG_01;
   }

   public static final Tag tag28() {
      return TAG_28;
   }

   public static final Tag tag37() {
      return TAG_37;
   }

   public static final Tag tag35() {
      return TAG_35;
   }

   public static final Tag tag73() {
      return TAG_73;
   }

   public static final Tag tag70() {
      return TAG_70;
   }

   public static final Tag tag03() {
      return TAG_03;
   }

   public static final Tag tag04() {
      return TAG_04;
   }

   public static final Tag tag78() {
      return TAG_78;
   }

   public static final Tag tag41() {
      return TAG_41;
   }

   public static final Tag tag56() {
      return TAG_56;
   }

   public static final Tag tag57() {
      return TAG_57;
   }

   public static final Tag tag58() {
      return TAG_58;
   }

   /**
    * Sets the three fields, registers the tag, then applies the display-name fallback. A null name
    * fails at toLowerCase before anything is registered.
    */
   private Tag(String name, String displayName, List<Integer> codes) {
      super();
      this.name = name;
      this.displayName = displayName;
      this.codes = codes;
      // Read from the static field at call time, so a tag constructed before the static block
      // assigns registry would fail here.
      Map<String, Tag> tags = registry;
      // Locale.ROOT keeps the key the same on every machine; under a Turkish default locale,
      // lower-casing "I" gives a dotless i, and the same name would produce a different key.
      String key = this.name.toLowerCase(Locale.ROOT);
      Intrinsics.checkNotNullExpressionValue(key, StringCipher.decode(""));
      // Stored before the fallback below, but it is the same object, so the map entry still sees
      // the final display name. A key already in the map is replaced.
      tags.put(key, this);
      // With mask 2 the mask constructor passes "" here, so the stored display name becomes the
      // name.
      if (this.displayName.length() == 0) {
         this.displayName = this.name;
      }

   }

   // Fills in defaults for the arguments whose bit is set in mask.
   Tag(String name, String displayName, List codes, int mask, DefaultsMarker marker) {
      // Only bits 2 and 4 are tested, and name is always used as passed. Worked example: mask 6 is
      // binary 110, so both tests are true; the display name becomes "" and then the name, and
      // codes becomes [1]. Mask 4 keeps the given display name and sets codes to [1]. Mask 2 keeps
      // the given codes and defaults the display name.
      this(name,
            (mask & 2) != 0 ? "" : displayName,
            (mask & 4) != 0 ? java.util.Collections.singletonList(1) : codes);
   }

   /**
    * The lists built in the static block come from Collections.singletonList or Arrays.asList, so
    * add on the returned list throws UnsupportedOperationException.
    */
   public final List<Integer> getCodes() {
      return this.codes;
   }

   @Override
   public boolean equals(Object other) {
      String otherName;
      if (other instanceof Tag) {
         otherName = ((Tag)other).name;
      } else {
         if (!(other instanceof String)) {
            // Null and any type other than Tag or String go to Object's identity check, which is
            // false here because this is a Tag and the argument is not.
            return super.equals(other);
         }

         otherName = (String)other;
      }

      // Both sides are lowered with Locale.ROOT, the same rule the constructor uses for registry
      // keys, so equals and findByName agree on which names match.
      Locale locale = Locale.ROOT;
      String lowerOther = otherName.toLowerCase(locale);
      Intrinsics.checkNotNullExpressionValue(lowerOther, StringCipher.decode(""));
      String lowerName = this.name.toLowerCase(locale);
      Intrinsics.checkNotNullExpressionValue(lowerName, StringCipher.decode(""));
      return Intrinsics.areEqual(lowerOther, lowerName);
   }

   @Override
   public String toString() {
      // Wraps the raw name, with its case kept, between two decoded pieces of text.
      return StringCipher.decode("") + this.name + StringCipher.decode("");
   }

   public final String getName() {
      return this.name;
   }

   /**
    * Returns name as given, not the lower-cased registry key. Passing it to findByName, which
    * lowers it, reaches the same map entry.
    */
   public final String getKey() {
      return this.name;
   }

   static {
      // Order matters: every Tag constructor writes into registry, so the map must be assigned
      // before the first tag below.
      Companion = new Tag.Companion((DefaultsMarker)null);
      companion = Companion;
      registry = (Map)(new LinkedHashMap());
      // Mask 2: the display name defaults to the name and codes keeps the given [2]. TAG_16, 23,
      // 25, 26 and 27 follow the same pattern with [3].
      TAG_01 = new Tag(StringCipher.decode(""), (String)null, java.util.Collections.singletonList(2), 2, (DefaultsMarker)null);
      // Mask 6 defaults both values, giving display name = name and codes [1]. Most constants
      // below use either this mask or mask 4.
      TAG_02 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_03 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_04 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_05 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_06 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_07 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_08 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_09 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      // Mask 4: the decoded display name is kept and codes default to [1].
      TAG_10 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_11 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_12 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_13 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_14 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_15 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_16 = new Tag(StringCipher.decode(""), (String)null, java.util.Collections.singletonList(3), 2, (DefaultsMarker)null);
      TAG_17 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_18 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_19 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_20 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_21 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_22 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_23 = new Tag(StringCipher.decode(""), (String)null, java.util.Collections.singletonList(3), 2, (DefaultsMarker)null);
      TAG_24 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_25 = new Tag(StringCipher.decode(""), (String)null, java.util.Collections.singletonList(3), 2, (DefaultsMarker)null);
      TAG_26 = new Tag(StringCipher.decode(""), (String)null, java.util.Collections.singletonList(3), 2, (DefaultsMarker)null);
      TAG_27 = new Tag(StringCipher.decode(""), (String)null, java.util.Collections.singletonList(3), 2, (DefaultsMarker)null);
      TAG_28 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_29 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_30 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_31 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_32 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_33 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_34 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_35 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_36 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_37 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_38 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_39 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_40 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_41 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_42 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_43 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_44 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_45 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_46 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_47 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_48 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_49 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_50 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_51 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      // Calls the private constructor directly, so no defaults apply. Codes are [2] here, [2, 3]
      // for TAG_53, [3] for TAG_61 and [2] for TAG_62.
      TAG_52 = new Tag(StringCipher.decode(""), StringCipher.decode(""), java.util.Collections.singletonList(2));
      // Arrays.asList gives a fixed-size list backed by the array: set works, but add and remove
      // throw.
      TAG_53 = new Tag(StringCipher.decode(""), StringCipher.decode(""), java.util.Arrays.asList(new Integer[]{2, 3}));
      TAG_54 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_55 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_56 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_57 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_58 = new Tag(StringCipher.decode(""), (String)null, (List)null, 6, (DefaultsMarker)null);
      TAG_59 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_60 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_61 = new Tag(StringCipher.decode(""), StringCipher.decode(""), java.util.Collections.singletonList(3));
      TAG_62 = new Tag(StringCipher.decode(""), StringCipher.decode(""), java.util.Collections.singletonList(2));
      TAG_63 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_64 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_65 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_66 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_67 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_68 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_69 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_70 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_71 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_72 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_73 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_74 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_75 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_76 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_77 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
      TAG_78 = new Tag(StringCipher.decode(""), StringCipher.decode(""), (List)null, 4, (DefaultsMarker)null);
   }

   /**
    * Instance-side access to the constants. Each tagNN method forwards to the static method of the
    * same name, so both paths return the same objects. It holds no state of its own.
    */
   public static final class Companion {
      private Companion() {
      }

      /**
       * The marker argument is ignored; the static block passes null.
       */
      public Companion(DefaultsMarker $constructor_marker) {
         this();
      }

      /**
       * Like every tagNN method here, it calls the static getter instead of reading the private
       * field directly.
       */
      public final Tag tag72() {
         return Tag.tag72();
      }

      public final Tag tag22() {
         return Tag.tag22();
      }

      public final Tag tag10() {
         return Tag.tag10();
      }

      public final Tag tag32() {
         return Tag.tag32();
      }

      public final Tag tag03() {
         return Tag.tag03();
      }

      public final Tag tag34() {
         return Tag.tag34();
      }

      /**
       * Forwards to the only constant whose codes list is [2, 3].
       */
      public final Tag tag53() {
         return Tag.tag53();
      }

      public final Tag tag16() {
         return Tag.tag16();
      }

      public final Tag tag18() {
         return Tag.tag18();
      }

      public final Tag tag52() {
         return Tag.tag52();
      }

      public final Tag tag61() {
         return Tag.tag61();
      }

      public final Tag tag25() {
         return Tag.tag25();
      }

      public final Tag tag19() {
         return Tag.tag19();
      }

      public final Tag tag51() {
         return Tag.tag51();
      }

      public final Tag tag43() {
         return Tag.tag43();
      }

      public final Tag tag73() {
         return Tag.tag73();
      }

      public final Tag tag76() {
         return Tag.tag76();
      }

      public final Tag tag44() {
         return Tag.tag44();
      }

      public final Tag tag47() {
         return Tag.tag47();
      }

      public final Tag tag78() {
         return Tag.tag78();
      }

      public final Tag tag68() {
         return Tag.tag68();
      }

      public final Tag tag20() {
         return Tag.tag20();
      }

      public final Tag tag13() {
         return Tag.tag13();
      }

      public final Tag tag49() {
         return Tag.tag49();
      }

      public final Tag tag38() {
         return Tag.tag38();
      }

      public final Tag tag29() {
         return Tag.tag29();
      }

      public final Tag tag75() {
         return Tag.tag75();
      }

      public final Tag tag71() {
         return Tag.tag71();
      }

      public final Tag tag69() {
         return Tag.tag69();
      }

      public final Tag tag08() {
         return Tag.tag08();
      }

      public final Tag tag26() {
         return Tag.tag26();
      }

      public final Tag tag60() {
         return Tag.tag60();
      }

      public final Tag tag40() {
         return Tag.tag40();
      }

      public final Tag tag12() {
         return Tag.tag12();
      }

      public final Tag tag66() {
         return Tag.tag66();
      }

      public final Tag tag63() {
         return Tag.tag63();
      }

      public final Tag tag01() {
         return Tag.tag01();
      }

      public final Tag tag33() {
         return Tag.tag33();
      }

      public final Tag tag14() {
         return Tag.tag14();
      }

      public final Tag tag15() {
         return Tag.tag15();
      }

      public final Tag tag59() {
         return Tag.tag59();
      }

      public final Tag tag05() {
         return Tag.tag05();
      }

      public final Tag tag67() {
         return Tag.tag67();
      }

      public final Tag tag27() {
         return Tag.tag27();
      }

      public final Tag tag50() {
         return Tag.tag50();
      }

      public final Tag tag02() {
         return Tag.tag02();
      }

      public final Tag tag04() {
         return Tag.tag04();
      }

      public final Tag tag07() {
         return Tag.tag07();
      }

      public final Tag tag77() {
         return Tag.tag77();
      }

      public final Tag tag70() {
         return Tag.tag70();
      }

      public final Tag tag17() {
         return Tag.tag17();
      }

      public final Tag tag55() {
         return Tag.tag55();
      }

      public final Tag tag06() {
         return Tag.tag06();
      }

      public final Tag tag11() {
         return Tag.tag11();
      }

      public final Tag tag36() {
         return Tag.tag36();
      }

      public final Tag tag54() {
         return Tag.tag54();
      }

      public final Tag tag62() {
         return Tag.tag62();
      }

      public final Tag tag21() {
         return Tag.tag21();
      }

      public final Tag tag35() {
         return Tag.tag35();
      }

      public final Tag tag45() {
         return Tag.tag45();
      }

      public final Tag tag23() {
         return Tag.tag23();
      }

      public final Tag tag74() {
         return Tag.tag74();
      }

      public final Tag tag56() {
         return Tag.tag56();
      }

      public final Tag tag57() {
         return Tag.tag57();
      }

      public final Tag tag58() {
         return Tag.tag58();
      }

      /**
       * Case-insensitive lookup: the query is lowered with Locale.ROOT and read from registry, so
       * "ABC" and "abc" both look up key "abc". Returns null when no registered name matches.
       */
      public final Tag findByName(String name) {
         Intrinsics.checkNotNullParameter(name, StringCipher.decode(""));
         // A null name cannot reach the map: if the check above lets it through, toLowerCase
         // throws NullPointerException.
         String key = name.toLowerCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(key, StringCipher.decode(""));
         return (Tag)Tag.getRegistry().get(key);
      }

      public final Tag tag64() {
         return Tag.tag64();
      }

      public final Tag tag24() {
         return Tag.tag24();
      }

      public final Tag tag65() {
         return Tag.tag65();
      }

      public final Tag tag39() {
         return Tag.tag39();
      }

      public final Tag tag31() {
         return Tag.tag31();
      }

      public final Tag tag37() {
         return Tag.tag37();
      }

      public final Tag tag42() {
         return Tag.tag42();
      }

      public final Tag tag46() {
         return Tag.tag46();
      }

      public final Tag tag09() {
         return Tag.tag09();
      }

      public final Tag tag28() {
         return Tag.tag28();
      }

      public final Tag tag48() {
         return Tag.tag48();
      }

      public final Tag tag30() {
         return Tag.tag30();
      }

      public final Tag tag41() {
         return Tag.tag41();
      }
   
      // The payment-method names the withdraw code uses for entries of this registry.
      public final Tag getDefault() { return Tag.tag01(); }
      /**
       * bankCard through cashPickup return TAG_68 to TAG_78 in order. Each was built with mask 4,
       * so it has its own decoded display name and codes [1]. getDefault, just above, returns
       * TAG_01 with codes [2].
       */
      public final Tag bankCard() { return Tag.tag68(); }
      public final Tag eWallet() { return Tag.tag69(); }
      public final Tag mobileMoney() { return Tag.tag70(); }
      public final Tag bankTransfer() { return Tag.tag71(); }
      public final Tag prepaidCard() { return Tag.tag72(); }
      public final Tag giftCard() { return Tag.tag73(); }
      public final Tag balance() { return Tag.tag74(); }
      public final Tag voucher() { return Tag.tag75(); }
      public final Tag mobileTopUp() { return Tag.tag76(); }
      public final Tag cryptoWallet() { return Tag.tag77(); }
      public final Tag cashPickup() { return Tag.tag78(); }
      /**
       * onlineWallet and manual return TAG_57 and TAG_58, built with mask 6: display name equal to
       * the name, and codes [1].
       */
      public final Tag onlineWallet() { return Tag.tag57(); }
      public final Tag manual() { return Tag.tag58(); }

      // Providers the cash rewards header shows by icon; tags guessed (code 3 = account takes an area code, WithdrawDialog.showFee).
      public final Tag paypal() { return Tag.tag01(); }
      /**
       * The method just above returns TAG_01, the same object as getDefault, with codes [2]. The
       * four methods from here return TAG_25, TAG_26, TAG_27 and TAG_23, each built with mask 2,
       * so each has codes [3] and a display name equal to its name.
       */
      public final Tag amazon() { return Tag.tag25(); }
      public final Tag googlePlay() { return Tag.tag26(); }
      public final Tag ebay() { return Tag.tag27(); }
      public final Tag walmart() { return Tag.tag23(); }

      /**
       * Alias of findByName: same lower-casing, and the same null result on a miss.
       */
      public final Tag byName(String name) { return findByName(name); }

      /**
       * Matches the argument against tag names through findByName, not against the codes lists.
       * For example, passing "3" finds a tag only if one is named "3" ignoring case.
       */
      public final Tag findByCode(String code) { return findByName(code); }
   }
}
