/*
 * Holds 253 int values (ATTR_0 to ATTR_252) and 32 int arrays (STYLEABLE_0 to STYLEABLE_31) as
 * public static state, all filled once by the static initializer when the class is first
 * initialized. The ATTR values are small numbers from 0 to 64, many of them repeated, while each
 * STYLEABLE array lists large ids in ascending numeric order. Nothing in the class reads, combines
 * or checks these fields; callers take them as they are. Every field is assigned in the
 * initializer rather than at its declaration, so none is a compile-time constant: reads are not
 * inlined into other classes, and no field can serve as a switch case label.
 */
package app.resources.attrs;

/**
 * Constant indices and resource id arrays.
 */
public final class AttrIds {
	/**
	 * Each ATTR field is a blank final, so the compiler requires exactly one assignment to it in
	 * the static block below and rejects the class if one is missing or repeated. The values
	 * repeat freely: ATTR_3, ATTR_21 and ATTR_23 are all 0, so two fields holding the same number
	 * are still separate fields.
	 */
	public static final int ATTR_0;
	public static final int ATTR_1;
	public static final int ATTR_2;
	public static final int ATTR_3;
	public static final int ATTR_4;
	public static final int ATTR_5;
	public static final int ATTR_6;
	public static final int ATTR_7;
	public static final int ATTR_8;
	public static final int ATTR_9;
	public static final int ATTR_10;
	public static final int ATTR_11;
	public static final int ATTR_12;
	public static final int ATTR_13;
	public static final int ATTR_14;
	public static final int ATTR_15;
	public static final int ATTR_16;
	public static final int ATTR_17;
	public static final int ATTR_18;
	public static final int ATTR_19;
	public static final int ATTR_20;
	public static final int ATTR_21;
	public static final int ATTR_22;
	public static final int ATTR_23;
	public static final int ATTR_24;
	public static final int ATTR_25;
	public static final int ATTR_26;
	public static final int ATTR_27;
	public static final int ATTR_28;
	public static final int ATTR_29;
	public static final int ATTR_30;
	public static final int ATTR_31;
	public static final int ATTR_32;
	public static final int ATTR_33;
	public static final int ATTR_34;
	public static final int ATTR_35;
	public static final int ATTR_36;
	public static final int ATTR_37;
	public static final int ATTR_38;
	public static final int ATTR_39;
	public static final int ATTR_40;
	public static final int ATTR_41;
	public static final int ATTR_42;
	public static final int ATTR_43;
	public static final int ATTR_44;
	public static final int ATTR_45;
	public static final int ATTR_46;
	public static final int ATTR_47;
	public static final int ATTR_48;
	public static final int ATTR_49;
	public static final int ATTR_50;
	public static final int ATTR_51;
	public static final int ATTR_52;
	public static final int ATTR_53;
	public static final int ATTR_54;
	public static final int ATTR_55;
	public static final int ATTR_56;
	public static final int ATTR_57;
	public static final int ATTR_58;
	public static final int ATTR_59;
	public static final int ATTR_60;
	public static final int ATTR_61;
	public static final int ATTR_62;
	public static final int ATTR_63;
	public static final int ATTR_64;
	public static final int ATTR_65;
	public static final int ATTR_66;
	public static final int ATTR_67;
	public static final int ATTR_68;
	public static final int ATTR_69;
	public static final int ATTR_70;
	public static final int ATTR_71;
	public static final int ATTR_72;
	public static final int ATTR_73;
	public static final int ATTR_74;
	public static final int ATTR_75;
	public static final int ATTR_76;
	public static final int ATTR_77;
	public static final int ATTR_78;
	public static final int ATTR_79;
	public static final int ATTR_80;
	public static final int ATTR_81;
	public static final int ATTR_82;
	public static final int ATTR_83;
	public static final int ATTR_84;
	public static final int ATTR_85;
	public static final int ATTR_86;
	public static final int ATTR_87;
	public static final int ATTR_88;
	public static final int ATTR_89;
	public static final int ATTR_90;
	public static final int ATTR_91;
	public static final int ATTR_92;
	public static final int ATTR_93;
	public static final int ATTR_94;
	public static final int ATTR_95;
	public static final int ATTR_96;
	public static final int ATTR_97;
	public static final int ATTR_98;
	public static final int ATTR_99;
	public static final int ATTR_100;
	public static final int ATTR_101;
	public static final int ATTR_102;
	public static final int ATTR_103;
	public static final int ATTR_104;
	public static final int ATTR_105;
	public static final int ATTR_106;
	public static final int ATTR_107;
	public static final int ATTR_108;
	public static final int ATTR_109;
	public static final int ATTR_110;
	public static final int ATTR_111;
	public static final int ATTR_112;
	public static final int ATTR_113;
	public static final int ATTR_114;
	public static final int ATTR_115;
	public static final int ATTR_116;
	public static final int ATTR_117;
	public static final int ATTR_118;
	public static final int ATTR_119;
	public static final int ATTR_120;
	public static final int ATTR_121;
	public static final int ATTR_122;
	public static final int ATTR_123;
	public static final int ATTR_124;
	public static final int ATTR_125;
	public static final int ATTR_126;
	public static final int ATTR_127;
	public static final int ATTR_128;
	public static final int ATTR_129;
	public static final int ATTR_130;
	public static final int ATTR_131;
	public static final int ATTR_132;
	public static final int ATTR_133;
	public static final int ATTR_134;
	public static final int ATTR_135;
	public static final int ATTR_136;
	public static final int ATTR_137;
	public static final int ATTR_138;
	public static final int ATTR_139;
	public static final int ATTR_140;
	public static final int ATTR_141;
	public static final int ATTR_142;
	public static final int ATTR_143;
	public static final int ATTR_144;
	public static final int ATTR_145;
	public static final int ATTR_146;
	public static final int ATTR_147;
	public static final int ATTR_148;
	public static final int ATTR_149;
	public static final int ATTR_150;
	public static final int ATTR_151;
	public static final int ATTR_152;
	public static final int ATTR_153;
	public static final int ATTR_154;
	public static final int ATTR_155;
	public static final int ATTR_156;
	public static final int ATTR_157;
	public static final int ATTR_158;
	public static final int ATTR_159;
	public static final int ATTR_160;
	public static final int ATTR_161;
	public static final int ATTR_162;
	public static final int ATTR_163;
	public static final int ATTR_164;
	public static final int ATTR_165;
	public static final int ATTR_166;
	public static final int ATTR_167;
	public static final int ATTR_168;
	public static final int ATTR_169;
	public static final int ATTR_170;
	public static final int ATTR_171;
	public static final int ATTR_172;
	public static final int ATTR_173;
	public static final int ATTR_174;
	public static final int ATTR_175;
	public static final int ATTR_176;
	public static final int ATTR_177;
	public static final int ATTR_178;
	public static final int ATTR_179;
	public static final int ATTR_180;
	public static final int ATTR_181;
	/**
	 * ATTR_182 is assigned 64, the largest ATTR value. Of the arrays here, only STYLEABLE_30 has
	 * 65 entries, so 64 is an in-range index for that array alone; against any other array it
	 * would throw ArrayIndexOutOfBoundsException.
	 */
	public static final int ATTR_182;
	public static final int ATTR_183;
	public static final int ATTR_184;
	public static final int ATTR_185;
	public static final int ATTR_186;
	public static final int ATTR_187;
	public static final int ATTR_188;
	public static final int ATTR_189;
	public static final int ATTR_190;
	public static final int ATTR_191;
	public static final int ATTR_192;
	public static final int ATTR_193;
	public static final int ATTR_194;
	public static final int ATTR_195;
	public static final int ATTR_196;
	public static final int ATTR_197;
	public static final int ATTR_198;
	public static final int ATTR_199;
	public static final int ATTR_200;
	public static final int ATTR_201;
	public static final int ATTR_202;
	public static final int ATTR_203;
	public static final int ATTR_204;
	public static final int ATTR_205;
	public static final int ATTR_206;
	public static final int ATTR_207;
	public static final int ATTR_208;
	public static final int ATTR_209;
	public static final int ATTR_210;
	public static final int ATTR_211;
	public static final int ATTR_212;
	public static final int ATTR_213;
	public static final int ATTR_214;
	public static final int ATTR_215;
	public static final int ATTR_216;
	public static final int ATTR_217;
	public static final int ATTR_218;
	public static final int ATTR_219;
	public static final int ATTR_220;
	public static final int ATTR_221;
	public static final int ATTR_222;
	public static final int ATTR_223;
	public static final int ATTR_224;
	public static final int ATTR_225;
	public static final int ATTR_226;
	public static final int ATTR_227;
	public static final int ATTR_228;
	public static final int ATTR_229;
	public static final int ATTR_230;
	public static final int ATTR_231;
	public static final int ATTR_232;
	public static final int ATTR_233;
	public static final int ATTR_234;
	public static final int ATTR_235;
	public static final int ATTR_236;
	public static final int ATTR_237;
	public static final int ATTR_238;
	public static final int ATTR_239;
	public static final int ATTR_240;
	public static final int ATTR_241;
	public static final int ATTR_242;
	public static final int ATTR_243;
	public static final int ATTR_244;
	public static final int ATTR_245;
	public static final int ATTR_246;
	public static final int ATTR_247;
	public static final int ATTR_248;
	public static final int ATTR_249;
	public static final int ATTR_250;
	public static final int ATTR_251;
	public static final int ATTR_252;
	/**
	 * Each STYLEABLE field is final only as a reference, so it always points to the same array
	 * object. The elements themselves can still be written, and any write is seen by every reader
	 * of that field, because all readers share one array.
	 */
	public static final int[] STYLEABLE_0;
	public static final int[] STYLEABLE_1;
	public static final int[] STYLEABLE_2;
	public static final int[] STYLEABLE_3;
	public static final int[] STYLEABLE_4;
	public static final int[] STYLEABLE_5;
	public static final int[] STYLEABLE_6;
	public static final int[] STYLEABLE_7;
	public static final int[] STYLEABLE_8;
	public static final int[] STYLEABLE_9;
	public static final int[] STYLEABLE_10;
	public static final int[] STYLEABLE_11;
	public static final int[] STYLEABLE_12;
	public static final int[] STYLEABLE_13;
	public static final int[] STYLEABLE_14;
	public static final int[] STYLEABLE_15;
	public static final int[] STYLEABLE_16;
	public static final int[] STYLEABLE_17;
	public static final int[] STYLEABLE_18;
	public static final int[] STYLEABLE_19;
	public static final int[] STYLEABLE_20;
	public static final int[] STYLEABLE_21;
	public static final int[] STYLEABLE_22;
	public static final int[] STYLEABLE_23;
	public static final int[] STYLEABLE_24;
	public static final int[] STYLEABLE_25;
	public static final int[] STYLEABLE_26;
	public static final int[] STYLEABLE_27;
	public static final int[] STYLEABLE_28;
	public static final int[] STYLEABLE_29;
	public static final int[] STYLEABLE_30;
	public static final int[] STYLEABLE_31;

	static {
		// This block runs once, during class initialization. Because the fields are not constant
		// variables, the first read of any one of them from another class starts this block, and
		// all 253 ints and 32 arrays are set before that read returns.
		ATTR_0 = 4;
		ATTR_1 = 19;
		ATTR_2 = 5;
		ATTR_3 = 0;
		ATTR_4 = 15;
		ATTR_5 = 2;
		// Any value of 42 or more, such as the 62 assigned here, is past the last index of
		// STYLEABLE_4. STYLEABLE_4 has 42 entries and is the second-largest array, so only
		// STYLEABLE_30 has a slot at these positions.
		ATTR_6 = 62;
		ATTR_7 = 3;
		ATTR_8 = 41;
		ATTR_9 = 6;
		ATTR_10 = 31;
		ATTR_11 = 4;
		ATTR_12 = 1;
		ATTR_13 = 9;
		ATTR_14 = 54;
		ATTR_15 = 5;
		ATTR_16 = 2;
		ATTR_17 = 3;
		ATTR_18 = 28;
		ATTR_19 = 1;
		ATTR_20 = 11;
		ATTR_21 = 0;
		ATTR_22 = 20;
		ATTR_23 = 0;
		ATTR_24 = 5;
		ATTR_25 = 24;
		ATTR_26 = 12;
		ATTR_27 = 1;
		ATTR_28 = 4;
		ATTR_29 = 25;
		ATTR_30 = 0;
		ATTR_31 = 36;
		ATTR_32 = 0;
		ATTR_33 = 5;
		ATTR_34 = 8;
		ATTR_35 = 32;
		ATTR_36 = 2;
		ATTR_37 = 11;
		ATTR_38 = 2;
		ATTR_39 = 5;
		ATTR_40 = 6;
		ATTR_41 = 9;
		ATTR_42 = 17;
		ATTR_43 = 3;
		ATTR_44 = 23;
		ATTR_45 = 1;
		ATTR_46 = 9;
		ATTR_47 = 2;
		ATTR_48 = 1;
		ATTR_49 = 6;
		ATTR_50 = 8;
		ATTR_51 = 0;
		ATTR_52 = 6;
		ATTR_53 = 7;
		ATTR_54 = 34;
		ATTR_55 = 47;
		ATTR_56 = 0;
		ATTR_57 = 6;
		ATTR_58 = 6;
		ATTR_59 = 1;
		ATTR_60 = 11;
		ATTR_61 = 15;
		ATTR_62 = 20;
		ATTR_63 = 8;
		ATTR_64 = 0;
		ATTR_65 = 6;
		ATTR_66 = 4;
		ATTR_67 = 37;
		ATTR_68 = 5;
		ATTR_69 = 26;
		ATTR_70 = 14;
		ATTR_71 = 22;
		ATTR_72 = 7;
		ATTR_73 = 7;
		ATTR_74 = 30;
		ATTR_75 = 8;
		ATTR_76 = 0;
		ATTR_77 = 7;
		ATTR_78 = 0;
		ATTR_79 = 7;
		ATTR_80 = 8;
		ATTR_81 = 13;
		ATTR_82 = 11;
		ATTR_83 = 0;
		ATTR_84 = 40;
		ATTR_85 = 25;
		ATTR_86 = 1;
		ATTR_87 = 3;
		ATTR_88 = 7;
		ATTR_89 = 51;
		ATTR_90 = 6;
		ATTR_91 = 26;
		ATTR_92 = 6;
		ATTR_93 = 9;
		ATTR_94 = 0;
		ATTR_95 = 39;
		ATTR_96 = 19;
		ATTR_97 = 35;
		ATTR_98 = 1;
		ATTR_99 = 38;
		ATTR_100 = 6;
		ATTR_101 = 45;
		ATTR_102 = 0;
		ATTR_103 = 59;
		ATTR_104 = 0;
		ATTR_105 = 1;
		ATTR_106 = 0;
		ATTR_107 = 2;
		ATTR_108 = 21;
		ATTR_109 = 7;
		ATTR_110 = 1;
		ATTR_111 = 52;
		ATTR_112 = 1;
		ATTR_113 = 0;
		ATTR_114 = 35;
		ATTR_115 = 1;
		ATTR_116 = 7;
		ATTR_117 = 6;
		ATTR_118 = 48;
		ATTR_119 = 19;
		ATTR_120 = 18;
		ATTR_121 = 4;
		ATTR_122 = 63;
		ATTR_123 = 0;
		ATTR_124 = 1;
		ATTR_125 = 22;
		ATTR_126 = 42;
		ATTR_127 = 3;
		ATTR_128 = 61;
		ATTR_129 = 1;
		ATTR_130 = 1;
		ATTR_131 = 2;
		ATTR_132 = 16;
		ATTR_133 = 27;
		ATTR_134 = 4;
		ATTR_135 = 57;
		ATTR_136 = 16;
		ATTR_137 = 14;
		ATTR_138 = 1;
		ATTR_139 = 50;
		ATTR_140 = 21;
		ATTR_141 = 39;
		ATTR_142 = 0;
		ATTR_143 = 0;
		ATTR_144 = 0;
		ATTR_145 = 9;
		ATTR_146 = 10;
		ATTR_147 = 14;
		ATTR_148 = 14;
		ATTR_149 = 20;
		ATTR_150 = 10;
		ATTR_151 = 4;
		ATTR_152 = 2;
		ATTR_153 = 9;
		ATTR_154 = 1;
		ATTR_155 = 13;
		ATTR_156 = 4;
		ATTR_157 = 1;
		ATTR_158 = 0;
		ATTR_159 = 1;
		ATTR_160 = 12;
		ATTR_161 = 17;
		ATTR_162 = 34;
		ATTR_163 = 1;
		ATTR_164 = 13;
		ATTR_165 = 29;
		ATTR_166 = 2;
		ATTR_167 = 10;
		ATTR_168 = 2;
		ATTR_169 = 44;
		ATTR_170 = 15;
		ATTR_171 = 18;
		ATTR_172 = 1;
		ATTR_173 = 0;
		ATTR_174 = 2;
		ATTR_175 = 40;
		ATTR_176 = 7;
		ATTR_177 = 7;
		ATTR_178 = 28;
		ATTR_179 = 9;
		ATTR_180 = 8;
		ATTR_181 = 2;
		ATTR_182 = 64;
		ATTR_183 = 58;
		ATTR_184 = 5;
		ATTR_185 = 12;
		ATTR_186 = 12;
		ATTR_187 = 0;
		ATTR_188 = 0;
		ATTR_189 = 29;
		ATTR_190 = 31;
		ATTR_191 = 30;
		ATTR_192 = 2;
		ATTR_193 = 6;
		ATTR_194 = 32;
		ATTR_195 = 3;
		ATTR_196 = 1;
		ATTR_197 = 2;
		ATTR_198 = 4;
		ATTR_199 = 2;
		ATTR_200 = 15;
		ATTR_201 = 33;
		ATTR_202 = 3;
		ATTR_203 = 14;
		ATTR_204 = 24;
		ATTR_205 = 0;
		ATTR_206 = 0;
		ATTR_207 = 10;
		ATTR_208 = 13;
		ATTR_209 = 1;
		ATTR_210 = 5;
		ATTR_211 = 3;
		ATTR_212 = 60;
		ATTR_213 = 1;
		ATTR_214 = 1;
		ATTR_215 = 41;
		ATTR_216 = 4;
		ATTR_217 = 33;
		ATTR_218 = 3;
		ATTR_219 = 2;
		ATTR_220 = 8;
		ATTR_221 = 0;
		ATTR_222 = 5;
		ATTR_223 = 0;
		ATTR_224 = 36;
		ATTR_225 = 8;
		ATTR_226 = 1;
		ATTR_227 = 16;
		ATTR_228 = 5;
		ATTR_229 = 23;
		ATTR_230 = 12;
		ATTR_231 = 43;
		ATTR_232 = 2;
		ATTR_233 = 3;
		ATTR_234 = 37;
		ATTR_235 = 1;
		ATTR_236 = 27;
		ATTR_237 = 0;
		ATTR_238 = 3;
		ATTR_239 = 0;
		ATTR_240 = 2;
		ATTR_241 = 16;
		ATTR_242 = 53;
		ATTR_243 = 4;
		ATTR_244 = 46;
		ATTR_245 = 9;
		ATTR_246 = 0;
		ATTR_247 = 2;
		ATTR_248 = 10;
		ATTR_249 = 49;
		ATTR_250 = 5;
		ATTR_251 = 4;
		ATTR_252 = 3;
		// Every array in this block is in ascending numeric order. In this one, the three smaller
		// ids from 16842964 to 16844096 come first, followed by the five that start at 2130968927.
		// An id inserted out of place breaks that order for the whole array.
		STYLEABLE_0 = new int[] {16842964, 16843919, 16844096, 2130968927, 2130968948, 2130969164, 2130969165, 2130969493};
		// STYLEABLE_1 has two entries, so only indices 0 and 1 are in range. Any ATTR value above
		// 1 reads past its end.
		STYLEABLE_1 = new int[] {2130969161, 2130969162};
		STYLEABLE_2 = new int[] {2130968644, 2130968654, 2130968656, 2130969038, 2130969238, 2130969290, 2130969681};
		// STYLEABLE_3 has 18 entries, indices 0 to 17. The id 2130969433 sits at index 16 here, at
		// index 37 in STYLEABLE_4 and at index 0 in STYLEABLE_19. An index therefore picks the
		// intended id only in the one array it was counted against.
		STYLEABLE_3 = new int[] {16843039, 16843840, 2130968652, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691,
				2130968693, 2130968694, 2130968695, 2130969011, 2130969303, 2130969305, 2130969306, 2130969309,
				2130969433, 2130969436};
		// STYLEABLE_4 holds 42 entries, indices 0 to 41: seven smaller ids followed by 35 larger
		// ones. Inserting or removing an entry shifts every later index by one, which changes
		// which id an existing index reaches.
		STYLEABLE_4 = new int[] {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968743,
				2130968744, 2130968747, 2130968748, 2130968750, 2130968751, 2130968752, 2130968754, 2130968755,
				2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968765, 2130968766, 2130968767,
				2130968769, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783,
				2130968939, 2130969022, 2130969042, 2130969046, 2130969411, 2130969433, 2130969436, 2130969445,
				2130969575, 2130969579};
		STYLEABLE_5 = new int[] {2130968742, 2130968761, 2130968762, 2130968763, 2130969431, 2130969463, 2130969464};
		STYLEABLE_6 = new int[] {2130968773, 2130968776};
		STYLEABLE_7 = new int[] {2130968774, 2130969230, 2130969432};
		STYLEABLE_8 = new int[] {2130968685, 2130968686};
		// STYLEABLE_9 repeats only the first entry of STYLEABLE_8, but each new int[] expression
		// creates its own object, so writing an element of one leaves the other unchanged.
		STYLEABLE_9 = new int[] {2130968685};
		STYLEABLE_10 = new int[] {2130969080, 2130969168};
		STYLEABLE_11 = new int[] {16843017, 16843264, 2130969008};
		// With a single entry, index 0 is the only valid position in STYLEABLE_12, and every
		// nonzero ATTR value is out of range for it.
		STYLEABLE_12 = new int[] {16843296};
		// STYLEABLE_13 has 21 entries, indices 0 to 20. Six smaller ids precede the fifteen larger
		// ones, and 2130969433 and 2130969436 sit next to each other at indices 17 and 18.
		STYLEABLE_13 = new int[] {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968652, 2130968653,
				2130968844, 2130968927, 2130969041, 2130969043, 2130969044, 2130969045, 2130969047, 2130969048,
				2130969411, 2130969433, 2130969436, 2130969501, 2130969502};
		STYLEABLE_14 = new int[] {2130968741, 2130969431, 2130969464};
		STYLEABLE_15 = new int[] {16843277, 2130968868, 2130968869, 2130968870, 2130968871, 2130969288, 2130969399,
				2130969706, 2130969707, 2130969708};
		STYLEABLE_16 = new int[] {16843191, 16843192, 16843193, 16843194, 2130969064, 2130969073, 2130969074, 2130969081,
				2130969082, 2130969086};
		STYLEABLE_17 = new int[] {2130968726, 2130969677};
		// STYLEABLE_18 holds the same two ids in the same order as STYLEABLE_17, yet it is a
		// separate array. Comparing the two with == gives false, while java.util.Arrays.equals
		// gives true.
		STYLEABLE_18 = new int[] {2130968726, 2130969677};
		// STYLEABLE_19 is exactly the adjacent pair 2130969433, 2130969436. That same pair appears
		// side by side inside STYLEABLE_3, STYLEABLE_4, STYLEABLE_13 and STYLEABLE_30, at a
		// different offset in each.
		STYLEABLE_19 = new int[] {2130969433, 2130969436};
		STYLEABLE_20 = new int[] {16843958, 16844159, 2130969167};
		// STYLEABLE_21 differs from STYLEABLE_20 only at index 0 (16842804 instead of 16843958).
		// Because both arrays are sorted, the shared ids 16844159 and 2130969167 stay at indices 1
		// and 2 in both.
		STYLEABLE_21 = new int[] {16842804, 16844159, 2130969167};
		STYLEABLE_22 = new int[] {2130968775, 2130969089};
		STYLEABLE_23 = new int[] {2130969282, 2130969506, 2130969603};
		STYLEABLE_24 = new int[] {2130969230};
		// STYLEABLE_25 has one entry, so only index 0 is in range for it.
		STYLEABLE_25 = new int[] {2130968692};
		STYLEABLE_26 = new int[] {2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968845, 2130968846,
				2130968847, 2130968848, 2130968849};
		STYLEABLE_27 = new int[] {16843039, 2130968608, 2130968624, 2130968649, 2130968652, 2130968653, 2130968927,
				2130969236};
		// STYLEABLE_28 has 16 entries: twelve smaller ids at indices 0 to 11, then four larger
		// ones at indices 12 to 15. Its valid index range is 0 to 15.
		STYLEABLE_28 = new int[] {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
				16843108, 16843692, 16844165, 2130968996, 2130969005, 2130969550, 2130969578};
		STYLEABLE_29 = new int[] {2130969576};
		// STYLEABLE_30 is the largest array, with 65 entries and indices 0 to 64. Five smaller ids
		// come first, then 60 larger ones. It is the only array where ATTR values from 42 to 64
		// are in range; for example, index 64 reaches its last element, 2130969512.
		STYLEABLE_30 = new int[] {16842766, 16842906, 16843039, 16843071, 16843088, 2130968702, 2130968703, 2130968704,
				2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712,
				2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968931, 2130968932,
				2130968933, 2130968934, 2130968935, 2130968936, 2130968940, 2130968941, 2130968942, 2130968943,
				2130968944, 2130968945, 2130968946, 2130968949, 2130969017, 2130969018, 2130969019, 2130969020,
				2130969027, 2130969028, 2130969029, 2130969030, 2130969314, 2130969315, 2130969316, 2130969317,
				2130969318, 2130969358, 2130969359, 2130969360, 2130969376, 2130969377, 2130969378, 2130969433,
				2130969436, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969510, 2130969511,
				2130969512};
		// STYLEABLE_31 is the last field assigned, and class initialization finishes after it.
		// Under the JVM's class-initialization locking, another thread that reads a field
		// meanwhile waits until this whole block has completed, so it never sees a field still
		// unset.
		STYLEABLE_31 = new int[] {16842804, 2130968937, 2130968938};
	}
}
