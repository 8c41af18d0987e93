/*
 * Holds fixed int arrays of resource attribute ids, one public static final array per named group,
 * with no methods or state beyond these constants. Each array lists its ids in ascending order, so
 * an entry is read by its position, and that position is only meaningful within its own array. The
 * same id can sit in several groups at different indexes: 2130969150 is index 16 in
 * GradientDividers and index 12 in AdaptiveBar. Arrays range from a single entry (Guideline,
 * PressedItem, Reason) to 127 entries (StateStyle).
 */
package attrs;

/**
 * Declared abstract and holding only static fields, so the arrays are read through the class name
 * and no instance is needed.
 */
public abstract class StyleableAttrs {
  /**
   * 29 entries, index 0 through 28: index 0 is 2130968653 and index 28 is 2130969933. Ten of these
   * ids, including 2130968924 through 2130968929, also appear in RecyclerContainer.
   */
  public static final int[] AboutDialog = new int[] {
      2130968653,
      2130968660,
      2130968661,
      2130968924,
      2130968925,
      2130968926,
      2130968927,
      2130968928,
      2130968929,
      2130968971,
      2130968995,
      2130968996,
      2130969030,
      2130969174,
      2130969182,
      2130969189,
      2130969190,
      2130969197,
      2130969217,
      2130969244,
      2130969374,
      2130969546,
      2130969604,
      2130969613,
      2130969614,
      2130969758,
      2130969763,
      2130969918,
      2130969933
  };

  /**
   * Single-entry array, so its only valid index is 0, and any other index throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] Guideline = new int[] {
      16842931
  };

  public static final int[] PressedItem = new int[] {
      16843071
  };

  /**
   * Five of its six ids (2130968653, 2130968660, 2130969174, 2130969763, 2130969933) are also in
   * AboutDialog; only 2130968817, at index 2, belongs to this group alone.
   */
  public static final int[] CompactItem = new int[] {
      2130968653,
      2130968660,
      2130968817,
      2130969174,
      2130969763,
      2130969933
  };

  public static final int[] ContentAdapter = new int[] {
      16842994,
      2130968730,
      2130968733,
      2130969362,
      2130969363,
      2130969541,
      2130969693,
      2130969701
  };

  public static final int[] FontSlider = new int[] {
      16843033,
      2130969724,
      2130969915,
      2130969916
  };

  public static final int[] IconItem = new int[] {
      16843074,
      2130969908,
      2130969909,
      2130969910
  };

  public static final int[] AppIndicator = new int[] {
      16842804,
      16843117,
      16843118,
      16843119,
      16843120,
      16843666,
      16843667
  };

  /**
   * 22 entries, and the ascending order puts the smallest id, 16842804, first; the same value also
   * opens AppIndicator and FontAdapter.
   */
  public static final int[] GradientDividers = new int[] {
      16842804,
      2130968646,
      2130968647,
      2130968648,
      2130968649,
      2130968650,
      2130969010,
      2130969011,
      2130969012,
      2130969013,
      2130969015,
      2130969016,
      2130969017,
      2130969018,
      2130969034,
      2130969111,
      2130969150,
      2130969160,
      2130969275,
      2130969355,
      2130969807,
      2130969878
  };

  /**
   * The largest group, with 127 ids. Because the list is ascending, adding an id anywhere but the
   * end shifts every later index by one, so any index taken for a later entry changes.
   */
  public static final int[] StateStyle = new int[] {
      16842839,
      16842926,
      2130968580,
      2130968581,
      2130968582,
      2130968583,
      2130968584,
      2130968585,
      2130968586,
      2130968587,
      2130968588,
      2130968589,
      2130968590,
      2130968591,
      2130968592,
      2130968594,
      2130968595,
      2130968596,
      2130968597,
      2130968598,
      2130968599,
      2130968600,
      2130968601,
      2130968602,
      2130968603,
      2130968604,
      2130968605,
      2130968606,
      2130968607,
      2130968608,
      2130968609,
      2130968610,
      2130968611,
      2130968612,
      2130968618,
      2130968621,
      2130968622,
      2130968623,
      2130968624,
      2130968644,
      2130968703,
      2130968722,
      2130968723,
      2130968724,
      2130968725,
      2130968726,
      2130968735,
      2130968736,
      2130968764,
      2130968775,
      2130968834,
      2130968835,
      2130968836,
      2130968840,
      2130968841,
      2130968842,
      2130968843,
      2130968869,
      2130968871,
      2130968892,
      2130968940,
      2130968992,
      2130968993,
      2130968994,
      2130968998,
      2130969003,
      2130969023,
      2130969024,
      2130969027,
      2130969028,
      2130969029,
      2130969189,
      2130969209,
      2130969358,
      2130969359,
      2130969360,
      2130969361,
      2130969364,
      2130969365,
      2130969366,
      2130969367,
      2130969368,
      2130969369,
      2130969370,
      2130969371,
      2130969372,
      2130969575,
      2130969576,
      2130969577,
      2130969603,
      2130969605,
      2130969621,
      2130969623,
      2130969624,
      2130969625,
      2130969652,
      2130969655,
      2130969656,
      2130969657,
      2130969711,
      2130969712,
      2130969771,
      2130969842,
      2130969844,
      2130969845,
      2130969846,
      2130969848,
      2130969849,
      2130969850,
      2130969851,
      2130969866,
      2130969867,
      2130969936,
      2130969937,
      2130969939,
      2130969940,
      2130969989,
      2130970009,
      2130970010,
      2130970011,
      2130970012,
      2130970013,
      2130970014,
      2130970015,
      2130970016,
      2130970017,
      2130970018
  };

  public static final int[] Reason = new int[] {
      2130968625
  };

  public static final int[] AppPreference = new int[] {
      16843016,
      2130968761,
      2130968762,
      2130968763
  };

  public static final int[] ReasonGrid = new int[] {
      16843015,
      2130968727,
      2130968737,
      2130968738
  };

  public static final int[] FontSwitch = new int[] {
      16842927,
      16842948,
      16843046,
      16843047,
      16843048,
      2130968996,
      2130969001,
      2130969472,
      2130969688
  };

  /**
   * Two consecutive ids, 16843436 at index 0 and 16843437 at index 1.
   */
  public static final int[] GradientDirection = new int[] {
      16843436,
      16843437
  };

  /**
   * Five of its six ids reappear in RangeItem: 16842766, 16842960, 16843156, 16843230 and
   * 16843231. Only 16843232 is unique to this group.
   */
  public static final int[] ListScreen = new int[] {
      16842766,
      16842960,
      16843156,
      16843230,
      16843231,
      16843232
  };

  /**
   * 23 entries. A shared id can change position between groups: 16842960 is index 2 here, index 1
   * in ListScreen and index 0 in MarginSpacing.
   */
  public static final int[] RangeItem = new int[] {
      16842754,
      16842766,
      16842960,
      16843014,
      16843156,
      16843230,
      16843231,
      16843233,
      16843234,
      16843235,
      16843236,
      16843237,
      16843375,
      2130968593,
      2130968613,
      2130968615,
      2130968627,
      2130968923,
      2130969204,
      2130969205,
      2130969554,
      2130969686,
      2130969942
  };

  public static final int[] ContentLayout = new int[] {
      16842926,
      16843052,
      16843053,
      16843054,
      16843055,
      16843056,
      16843057,
      2130969610,
      2130969751
  };

  public static final int[] Swipe = new int[] {
      16843126,
      16843465,
      2130969564
  };

  public static final int[] RippleView = new int[] {
      2130969566,
      2130969573
  };

  public static final int[] FontAdapter = new int[] {
      16842804,
      16842970,
      16843039,
      16843087,
      16843088,
      16843296,
      16843364,
      2130968631,
      2130968632,
      2130968645,
      2130968652,
      2130968662,
      2130968810,
      2130968897,
      2130968985,
      2130969168,
      2130969172,
      2130969181,
      2130969206,
      2130969278,
      2130969618,
      2130969619,
      2130969649,
      2130969650,
      2130969651,
      2130969757,
      2130969767,
      2130969984,
      2130969995
  };

  public static final int[] AppBadge = new int[] {
      16842930,
      16843126,
      16843131,
      16843362,
      2130969604
  };

  public static final int[] PreferenceCategory = new int[] {
      16843044,
      16843045,
      16843074,
      2130969692,
      2130969718,
      2130969769,
      2130969770,
      2130969772,
      2130969900,
      2130969901,
      2130969902,
      2130969947,
      2130969969,
      2130969970
  };

  /**
   * Ends with the same four ids that GradientDividers holds at indexes 16, 17, 20 and 21. Here
   * they sit at indexes 12 to 15, after twelve smaller ids.
   */
  public static final int[] AdaptiveBar = new int[] {
      16842901,
      16842902,
      16842903,
      16842904,
      16842906,
      16842907,
      16843105,
      16843106,
      16843107,
      16843108,
      16843692,
      16844165,
      2130969150,
      2130969160,
      2130969807,
      2130969878
  };

  /**
   * 30 entries. 2130969604 is index 17 here, index 22 in AboutDialog and index 4 in AppBadge, so
   * an index from one group cannot be reused for another.
   */
  public static final int[] RecyclerContainer = new int[] {
      16842927,
      16843072,
      2130968728,
      2130968818,
      2130968819,
      2130968924,
      2130968925,
      2130968926,
      2130968927,
      2130968928,
      2130968929,
      2130969374,
      2130969376,
      2130969463,
      2130969473,
      2130969543,
      2130969544,
      2130969604,
      2130969758,
      2130969761,
      2130969762,
      2130969918,
      2130969922,
      2130969923,
      2130969924,
      2130969925,
      2130969926,
      2130969927,
      2130969930,
      2130969931
  };

  public static final int[] TabSuperscript = new int[] {
      16842752,
      16842970,
      2130969568,
      2130969571,
      2130969888
  };

  public static final int[] FontItem = new int[] {
      16842964,
      2130968662,
      2130968663
  };

  /**
   * Three ids, with 16842994 also found at index 0 of ContentAdapter.
   */
  public static final int[] MarginSpacing = new int[] {
      16842960,
      16842994,
      16842995
  };
}
