/*
 * Holds two kinds of fixed integer tables: 394 ATTR_INDEX constants that name zero-based
 * positions, and 143 ATTRS arrays whose entries are read by such positions. No logic runs here.
 * The class is abstract and every member is static, so readers use the class name and never need
 * an instance. The index constants are literal compile-time values that get copied into the
 * compiled code of whatever reads them. Each array is built once when the class is initialised,
 * and every reader shares that single instance. An index only means something against the array it
 * was made for, and it must be less than that array's length.
 */
package app.res;

/** Styleable attribute arrays and attribute indices. */
public abstract class ResourceIds {
    /**
     * Each ATTR_INDEX value is a zero-based position, so 15 selects the sixteenth entry. Read from
     * ATTRS_1, position 15 gives 0x7f03024a. The field is static final and set from a literal, so
     * javac copies the number into every class that reads it. A changed value therefore reaches
     * those classes only after they are recompiled as well. Nothing in this class ties an index
     * constant to any particular array, so the name alone does not tell which array a value
     * belongs to.
     */
    public static final int ATTR_INDEX_1 = 15;
    /**
     * A value of 37 works only with an array of at least 38 entries. Here that leaves seven
     * arrays: ATTRS_19, ATTRS_30, ATTRS_39, ATTRS_40, ATTRS_42, ATTRS_67 and ATTRS_133. Using it
     * on a shorter array, such as the 29-entry ATTRS_1, still compiles, but it throws
     * ArrayIndexOutOfBoundsException when it runs.
     */
    public static final int ATTR_INDEX_2 = 37;
    public static final int ATTR_INDEX_3 = 11;
    public static final int ATTR_INDEX_4 = 21;
    public static final int ATTR_INDEX_5 = 1;
    public static final int ATTR_INDEX_6 = 6;
    public static final int ATTR_INDEX_7 = 42;
    public static final int ATTR_INDEX_8 = 16;
    public static final int ATTR_INDEX_9 = 39;
    public static final int ATTR_INDEX_10 = 12;
    /**
     * Zero selects the first entry. It is the only valid position in one-entry arrays such as
     * ATTRS_2, ATTRS_25 or ATTRS_142. It still fails on the empty ATTRS_4 and ATTRS_14, because
     * their length is zero and no position is valid.
     */
    public static final int ATTR_INDEX_11 = 0;
    public static final int ATTR_INDEX_12 = 22;
    public static final int ATTR_INDEX_13 = 2;
    public static final int ATTR_INDEX_14 = 7;
    public static final int ATTR_INDEX_15 = 43;
    public static final int ATTR_INDEX_16 = 17;
    public static final int ATTR_INDEX_17 = 40;
    /**
     * This has the same value as ATTR_INDEX_11, and later constants repeat 0 many more times.
     * Equal values are still separate constants, so editing one leaves the others as they were.
     * Two equal indices pick the same entry only when both read the same array.
     */
    public static final int ATTR_INDEX_18 = 0;
    public static final int ATTR_INDEX_19 = 13;
    public static final int ATTR_INDEX_20 = 1;
    public static final int ATTR_INDEX_21 = 23;
    public static final int ATTR_INDEX_22 = 3;
    public static final int ATTR_INDEX_23 = 8;
    public static final int ATTR_INDEX_24 = 44;
    public static final int ATTR_INDEX_25 = 18;
    public static final int ATTR_INDEX_26 = 41;
    public static final int ATTR_INDEX_27 = 1;
    public static final int ATTR_INDEX_28 = 14;
    public static final int ATTR_INDEX_29 = 24;
    public static final int ATTR_INDEX_30 = 4;
    public static final int ATTR_INDEX_31 = 9;
    public static final int ATTR_INDEX_32 = 45;
    public static final int ATTR_INDEX_33 = 19;
    /**
     * This repeats the 15 held by ATTR_INDEX_1. Read from different arrays, the same position
     * gives unrelated values. For example, position 15 of ATTRS_1 is 0x7f03024a, while position 15
     * of ATTRS_63 is 0x7f030527.
     */
    public static final int ATTR_INDEX_34 = 15;
    public static final int ATTR_INDEX_35 = 25;
    public static final int ATTR_INDEX_36 = 5;
    public static final int ATTR_INDEX_37 = 10;
    public static final int ATTR_INDEX_38 = 46;
    public static final int ATTR_INDEX_39 = 20;
    public static final int ATTR_INDEX_40 = 16;
    public static final int ATTR_INDEX_41 = 0;
    public static final int ATTR_INDEX_42 = 26;
    public static final int ATTR_INDEX_43 = 6;
    public static final int ATTR_INDEX_44 = 12;
    public static final int ATTR_INDEX_45 = 47;
    public static final int ATTR_INDEX_46 = 0;
    public static final int ATTR_INDEX_47 = 21;
    public static final int ATTR_INDEX_48 = 0;
    public static final int ATTR_INDEX_49 = 19;
    public static final int ATTR_INDEX_50 = 1;
    public static final int ATTR_INDEX_51 = 27;
    public static final int ATTR_INDEX_52 = 7;
    public static final int ATTR_INDEX_53 = 14;
    public static final int ATTR_INDEX_54 = 48;
    public static final int ATTR_INDEX_55 = 1;
    public static final int ATTR_INDEX_56 = 23;
    public static final int ATTR_INDEX_57 = 0;
    public static final int ATTR_INDEX_58 = 20;
    public static final int ATTR_INDEX_59 = 2;
    public static final int ATTR_INDEX_60 = 28;
    public static final int ATTR_INDEX_61 = 8;
    public static final int ATTR_INDEX_62 = 49;
    public static final int ATTR_INDEX_63 = 2;
    public static final int ATTR_INDEX_64 = 1;
    public static final int ATTR_INDEX_65 = 21;
    public static final int ATTR_INDEX_66 = 31;
    public static final int ATTR_INDEX_67 = 9;
    public static final int ATTR_INDEX_68 = 0;
    public static final int ATTR_INDEX_69 = 50;
    public static final int ATTR_INDEX_70 = 3;
    public static final int ATTR_INDEX_71 = 0;
    public static final int ATTR_INDEX_72 = 32;
    public static final int ATTR_INDEX_73 = 51;
    public static final int ATTR_INDEX_74 = 4;
    public static final int ATTR_INDEX_75 = 0;
    public static final int ATTR_INDEX_76 = 0;
    public static final int ATTR_INDEX_77 = 1;
    public static final int ATTR_INDEX_78 = 33;
    public static final int ATTR_INDEX_79 = 0;
    public static final int ATTR_INDEX_80 = 52;
    public static final int ATTR_INDEX_81 = 5;
    public static final int ATTR_INDEX_82 = 1;
    public static final int ATTR_INDEX_83 = 0;
    public static final int ATTR_INDEX_84 = 1;
    public static final int ATTR_INDEX_85 = 2;
    public static final int ATTR_INDEX_86 = 34;
    public static final int ATTR_INDEX_87 = 1;
    public static final int ATTR_INDEX_88 = 53;
    public static final int ATTR_INDEX_89 = 6;
    public static final int ATTR_INDEX_90 = 0;
    public static final int ATTR_INDEX_91 = 2;
    public static final int ATTR_INDEX_92 = 1;
    public static final int ATTR_INDEX_93 = 2;
    public static final int ATTR_INDEX_94 = 35;
    public static final int ATTR_INDEX_95 = 2;
    public static final int ATTR_INDEX_96 = 54;
    public static final int ATTR_INDEX_97 = 7;
    public static final int ATTR_INDEX_98 = 2;
    public static final int ATTR_INDEX_99 = 3;
    public static final int ATTR_INDEX_100 = 3;
    public static final int ATTR_INDEX_101 = 55;
    public static final int ATTR_INDEX_102 = 8;
    public static final int ATTR_INDEX_103 = 0;
    public static final int ATTR_INDEX_104 = 0;
    public static final int ATTR_INDEX_105 = 4;
    public static final int ATTR_INDEX_106 = 56;
    public static final int ATTR_INDEX_107 = 9;
    public static final int ATTR_INDEX_108 = 0;
    public static final int ATTR_INDEX_109 = 1;
    public static final int ATTR_INDEX_110 = 1;
    public static final int ATTR_INDEX_111 = 1;
    public static final int ATTR_INDEX_112 = 5;
    public static final int ATTR_INDEX_113 = 57;
    public static final int ATTR_INDEX_114 = 10;
    public static final int ATTR_INDEX_115 = 1;
    public static final int ATTR_INDEX_116 = 2;
    public static final int ATTR_INDEX_117 = 2;
    public static final int ATTR_INDEX_118 = 2;
    public static final int ATTR_INDEX_119 = 6;
    public static final int ATTR_INDEX_120 = 58;
    public static final int ATTR_INDEX_121 = 11;
    public static final int ATTR_INDEX_122 = 2;
    public static final int ATTR_INDEX_123 = 3;
    public static final int ATTR_INDEX_124 = 3;
    public static final int ATTR_INDEX_125 = 3;
    public static final int ATTR_INDEX_126 = 7;
    public static final int ATTR_INDEX_127 = 59;
    public static final int ATTR_INDEX_128 = 12;
    public static final int ATTR_INDEX_129 = 3;
    public static final int ATTR_INDEX_130 = 4;
    public static final int ATTR_INDEX_131 = 4;
    public static final int ATTR_INDEX_132 = 4;
    public static final int ATTR_INDEX_133 = 0;
    public static final int ATTR_INDEX_134 = 8;
    public static final int ATTR_INDEX_135 = 60;
    public static final int ATTR_INDEX_136 = 13;
    public static final int ATTR_INDEX_137 = 4;
    public static final int ATTR_INDEX_138 = 5;
    public static final int ATTR_INDEX_139 = 5;
    public static final int ATTR_INDEX_140 = 0;
    public static final int ATTR_INDEX_141 = 1;
    public static final int ATTR_INDEX_142 = 9;
    public static final int ATTR_INDEX_143 = 61;
    public static final int ATTR_INDEX_144 = 14;
    public static final int ATTR_INDEX_145 = 5;
    public static final int ATTR_INDEX_146 = 6;
    public static final int ATTR_INDEX_147 = 7;
    public static final int ATTR_INDEX_148 = 2;
    public static final int ATTR_INDEX_149 = 10;
    public static final int ATTR_INDEX_150 = 64;
    public static final int ATTR_INDEX_151 = 15;
    public static final int ATTR_INDEX_152 = 6;
    public static final int ATTR_INDEX_153 = 7;
    public static final int ATTR_INDEX_154 = 8;
    public static final int ATTR_INDEX_155 = 3;
    public static final int ATTR_INDEX_156 = 11;
    public static final int ATTR_INDEX_157 = 65;
    public static final int ATTR_INDEX_158 = 16;
    public static final int ATTR_INDEX_159 = 7;
    public static final int ATTR_INDEX_160 = 8;
    public static final int ATTR_INDEX_161 = 9;
    public static final int ATTR_INDEX_162 = 4;
    public static final int ATTR_INDEX_163 = 12;
    public static final int ATTR_INDEX_164 = 66;
    public static final int ATTR_INDEX_165 = 17;
    public static final int ATTR_INDEX_166 = 8;
    public static final int ATTR_INDEX_167 = 9;
    public static final int ATTR_INDEX_168 = 10;
    public static final int ATTR_INDEX_169 = 0;
    public static final int ATTR_INDEX_170 = 5;
    public static final int ATTR_INDEX_171 = 13;
    public static final int ATTR_INDEX_172 = 67;
    public static final int ATTR_INDEX_173 = 18;
    public static final int ATTR_INDEX_174 = 9;
    public static final int ATTR_INDEX_175 = 10;
    public static final int ATTR_INDEX_176 = 6;
    public static final int ATTR_INDEX_177 = 14;
    public static final int ATTR_INDEX_178 = 68;
    public static final int ATTR_INDEX_179 = 19;
    public static final int ATTR_INDEX_180 = 10;
    public static final int ATTR_INDEX_181 = 11;
    public static final int ATTR_INDEX_182 = 0;
    public static final int ATTR_INDEX_183 = 0;
    public static final int ATTR_INDEX_184 = 7;
    public static final int ATTR_INDEX_185 = 15;
    public static final int ATTR_INDEX_186 = 69;
    public static final int ATTR_INDEX_187 = 20;
    public static final int ATTR_INDEX_188 = 11;
    public static final int ATTR_INDEX_189 = 12;
    public static final int ATTR_INDEX_190 = 1;
    public static final int ATTR_INDEX_191 = 8;
    public static final int ATTR_INDEX_192 = 16;
    public static final int ATTR_INDEX_193 = 70;
    public static final int ATTR_INDEX_194 = 21;
    public static final int ATTR_INDEX_195 = 12;
    public static final int ATTR_INDEX_196 = 13;
    public static final int ATTR_INDEX_197 = 2;
    public static final int ATTR_INDEX_198 = 0;
    public static final int ATTR_INDEX_199 = 9;
    public static final int ATTR_INDEX_200 = 17;
    public static final int ATTR_INDEX_201 = 71;
    public static final int ATTR_INDEX_202 = 22;
    public static final int ATTR_INDEX_203 = 13;
    public static final int ATTR_INDEX_204 = 14;
    public static final int ATTR_INDEX_205 = 3;
    public static final int ATTR_INDEX_206 = 10;
    public static final int ATTR_INDEX_207 = 18;
    public static final int ATTR_INDEX_208 = 72;
    public static final int ATTR_INDEX_209 = 23;
    public static final int ATTR_INDEX_210 = 14;
    public static final int ATTR_INDEX_211 = 15;
    public static final int ATTR_INDEX_212 = 4;
    public static final int ATTR_INDEX_213 = 11;
    public static final int ATTR_INDEX_214 = 19;
    /**
     * 73 is the largest index value in this class, so any array it is read from needs at least 74
     * entries. Only six arrays are that long: ATTRS_19 (135 entries), ATTRS_39 (132), ATTRS_42
     * (131), ATTRS_40 (123), ATTRS_67 (84) and ATTRS_133 (82).
     */
    public static final int ATTR_INDEX_215 = 73;
    public static final int ATTR_INDEX_216 = 24;
    public static final int ATTR_INDEX_217 = 15;
    public static final int ATTR_INDEX_218 = 16;
    public static final int ATTR_INDEX_219 = 5;
    public static final int ATTR_INDEX_220 = 12;
    public static final int ATTR_INDEX_221 = 20;
    public static final int ATTR_INDEX_222 = 25;
    public static final int ATTR_INDEX_223 = 16;
    public static final int ATTR_INDEX_224 = 17;
    public static final int ATTR_INDEX_225 = 6;
    public static final int ATTR_INDEX_226 = 0;
    public static final int ATTR_INDEX_227 = 13;
    public static final int ATTR_INDEX_228 = 21;
    public static final int ATTR_INDEX_229 = 0;
    public static final int ATTR_INDEX_230 = 26;
    public static final int ATTR_INDEX_231 = 17;
    public static final int ATTR_INDEX_232 = 18;
    public static final int ATTR_INDEX_233 = 7;
    public static final int ATTR_INDEX_234 = 1;
    public static final int ATTR_INDEX_235 = 1;
    public static final int ATTR_INDEX_236 = 14;
    public static final int ATTR_INDEX_237 = 22;
    public static final int ATTR_INDEX_238 = 1;
    public static final int ATTR_INDEX_239 = 18;
    public static final int ATTR_INDEX_240 = 19;
    public static final int ATTR_INDEX_241 = 0;
    public static final int ATTR_INDEX_242 = 8;
    public static final int ATTR_INDEX_243 = 2;
    public static final int ATTR_INDEX_244 = 2;
    public static final int ATTR_INDEX_245 = 15;
    public static final int ATTR_INDEX_246 = 23;
    public static final int ATTR_INDEX_247 = 2;
    public static final int ATTR_INDEX_248 = 19;
    public static final int ATTR_INDEX_249 = 20;
    public static final int ATTR_INDEX_250 = 1;
    public static final int ATTR_INDEX_251 = 9;
    public static final int ATTR_INDEX_252 = 3;
    public static final int ATTR_INDEX_253 = 3;
    public static final int ATTR_INDEX_254 = 16;
    public static final int ATTR_INDEX_255 = 24;
    public static final int ATTR_INDEX_256 = 20;
    public static final int ATTR_INDEX_257 = 21;
    public static final int ATTR_INDEX_258 = 2;
    public static final int ATTR_INDEX_259 = 4;
    public static final int ATTR_INDEX_260 = 4;
    public static final int ATTR_INDEX_261 = 17;
    public static final int ATTR_INDEX_262 = 25;
    public static final int ATTR_INDEX_263 = 21;
    public static final int ATTR_INDEX_264 = 22;
    public static final int ATTR_INDEX_265 = 3;
    public static final int ATTR_INDEX_266 = 5;
    public static final int ATTR_INDEX_267 = 5;
    public static final int ATTR_INDEX_268 = 18;
    public static final int ATTR_INDEX_269 = 26;
    public static final int ATTR_INDEX_270 = 0;
    public static final int ATTR_INDEX_271 = 0;
    public static final int ATTR_INDEX_272 = 22;
    public static final int ATTR_INDEX_273 = 23;
    public static final int ATTR_INDEX_274 = 4;
    public static final int ATTR_INDEX_275 = 0;
    public static final int ATTR_INDEX_276 = 6;
    public static final int ATTR_INDEX_277 = 6;
    public static final int ATTR_INDEX_278 = 19;
    public static final int ATTR_INDEX_279 = 27;
    public static final int ATTR_INDEX_280 = 1;
    public static final int ATTR_INDEX_281 = 1;
    public static final int ATTR_INDEX_282 = 23;
    public static final int ATTR_INDEX_283 = 5;
    public static final int ATTR_INDEX_284 = 1;
    public static final int ATTR_INDEX_285 = 7;
    public static final int ATTR_INDEX_286 = 7;
    public static final int ATTR_INDEX_287 = 20;
    public static final int ATTR_INDEX_288 = 28;
    public static final int ATTR_INDEX_289 = 2;
    public static final int ATTR_INDEX_290 = 2;
    public static final int ATTR_INDEX_291 = 24;
    public static final int ATTR_INDEX_292 = 0;
    public static final int ATTR_INDEX_293 = 6;
    public static final int ATTR_INDEX_294 = 2;
    public static final int ATTR_INDEX_295 = 8;
    public static final int ATTR_INDEX_296 = 8;
    public static final int ATTR_INDEX_297 = 21;
    public static final int ATTR_INDEX_298 = 29;
    public static final int ATTR_INDEX_299 = 3;
    public static final int ATTR_INDEX_300 = 3;
    public static final int ATTR_INDEX_301 = 25;
    public static final int ATTR_INDEX_302 = 1;
    public static final int ATTR_INDEX_303 = 3;
    public static final int ATTR_INDEX_304 = 9;
    public static final int ATTR_INDEX_305 = 9;
    public static final int ATTR_INDEX_306 = 22;
    public static final int ATTR_INDEX_307 = 30;
    public static final int ATTR_INDEX_308 = 4;
    public static final int ATTR_INDEX_309 = 4;
    public static final int ATTR_INDEX_310 = 26;
    public static final int ATTR_INDEX_311 = 0;
    public static final int ATTR_INDEX_312 = 4;
    public static final int ATTR_INDEX_313 = 10;
    public static final int ATTR_INDEX_314 = 23;
    public static final int ATTR_INDEX_315 = 31;
    public static final int ATTR_INDEX_316 = 5;
    public static final int ATTR_INDEX_317 = 5;
    public static final int ATTR_INDEX_318 = 27;
    public static final int ATTR_INDEX_319 = 1;
    public static final int ATTR_INDEX_320 = 6;
    public static final int ATTR_INDEX_321 = 11;
    public static final int ATTR_INDEX_322 = 24;
    public static final int ATTR_INDEX_323 = 32;
    public static final int ATTR_INDEX_324 = 6;
    public static final int ATTR_INDEX_325 = 6;
    public static final int ATTR_INDEX_326 = 28;
    public static final int ATTR_INDEX_327 = 2;
    public static final int ATTR_INDEX_328 = 7;
    public static final int ATTR_INDEX_329 = 12;
    public static final int ATTR_INDEX_330 = 2;
    public static final int ATTR_INDEX_331 = 25;
    public static final int ATTR_INDEX_332 = 33;
    public static final int ATTR_INDEX_333 = 7;
    public static final int ATTR_INDEX_334 = 7;
    public static final int ATTR_INDEX_335 = 29;
    public static final int ATTR_INDEX_336 = 3;
    public static final int ATTR_INDEX_337 = 8;
    public static final int ATTR_INDEX_338 = 13;
    public static final int ATTR_INDEX_339 = 3;
    public static final int ATTR_INDEX_340 = 26;
    public static final int ATTR_INDEX_341 = 34;
    public static final int ATTR_INDEX_342 = 8;
    public static final int ATTR_INDEX_343 = 8;
    public static final int ATTR_INDEX_344 = 30;
    public static final int ATTR_INDEX_345 = 4;
    public static final int ATTR_INDEX_346 = 9;
    public static final int ATTR_INDEX_347 = 14;
    public static final int ATTR_INDEX_348 = 4;
    public static final int ATTR_INDEX_349 = 35;
    public static final int ATTR_INDEX_350 = 9;
    public static final int ATTR_INDEX_351 = 31;
    public static final int ATTR_INDEX_352 = 5;
    public static final int ATTR_INDEX_353 = 10;
    public static final int ATTR_INDEX_354 = 15;
    public static final int ATTR_INDEX_355 = 5;
    public static final int ATTR_INDEX_356 = 0;
    public static final int ATTR_INDEX_357 = 36;
    public static final int ATTR_INDEX_358 = 10;
    public static final int ATTR_INDEX_359 = 32;
    public static final int ATTR_INDEX_360 = 6;
    public static final int ATTR_INDEX_361 = 16;
    public static final int ATTR_INDEX_362 = 6;
    public static final int ATTR_INDEX_363 = 1;
    public static final int ATTR_INDEX_364 = 37;
    public static final int ATTR_INDEX_365 = 0;
    public static final int ATTR_INDEX_366 = 11;
    public static final int ATTR_INDEX_367 = 33;
    public static final int ATTR_INDEX_368 = 7;
    public static final int ATTR_INDEX_369 = 17;
    public static final int ATTR_INDEX_370 = 2;
    public static final int ATTR_INDEX_371 = 38;
    public static final int ATTR_INDEX_372 = 1;
    public static final int ATTR_INDEX_373 = 12;
    public static final int ATTR_INDEX_374 = 34;
    public static final int ATTR_INDEX_375 = 8;
    public static final int ATTR_INDEX_376 = 18;
    public static final int ATTR_INDEX_377 = 3;
    public static final int ATTR_INDEX_378 = 39;
    public static final int ATTR_INDEX_379 = 2;
    public static final int ATTR_INDEX_380 = 13;
    public static final int ATTR_INDEX_381 = 35;
    public static final int ATTR_INDEX_382 = 9;
    public static final int ATTR_INDEX_383 = 0;
    public static final int ATTR_INDEX_384 = 19;
    public static final int ATTR_INDEX_385 = 4;
    public static final int ATTR_INDEX_386 = 40;
    public static final int ATTR_INDEX_387 = 14;
    public static final int ATTR_INDEX_388 = 36;
    public static final int ATTR_INDEX_389 = 10;
    public static final int ATTR_INDEX_390 = 1;
    public static final int ATTR_INDEX_391 = 20;
    public static final int ATTR_INDEX_392 = 0;
    public static final int ATTR_INDEX_393 = 5;
    /**
     * This is the last index constant. A value of 41 needs at least 42 entries. ATTRS_30 has
     * exactly 42, so read from that array this position would be its final element, 0x7f0304d2.
     */
    public static final int ATTR_INDEX_394 = 41;
    /**
     * This array holds 29 entries in ascending numeric order, so valid indices run from 0 to 28.
     * Entries are found only by position. Inserting, removing or reordering a value moves every
     * later entry, so an index constant pointing past the change would quietly pick a different
     * value, and no compile error would flag it.
     */
    public static final int[] ATTRS_1 = {
            0x7f03004c, 0x7f030053, 0x7f030054, 0x7f030145, 0x7f030146, 0x7f030147, 0x7f030148, 0x7f030149,
            0x7f03014a, 0x7f030173, 0x7f03018a, 0x7f03018b, 0x7f0301ab, 0x7f03023c, 0x7f030244, 0x7f03024a,
            0x7f03024b, 0x7f03024f, 0x7f030262, 0x7f030286, 0x7f030306, 0x7f03038b, 0x7f0303cb, 0x7f0303d5,
            0x7f0303d6, 0x7f030466, 0x7f03046a, 0x7f0304f7, 0x7f030506
    };
    /**
     * This one-entry array accepts only index 0. Its value, 0x010100b3, is also at position 0 in
     * ATTRS_44, ATTRS_69 and ATTRS_102, so index 0 gives the same number in all four arrays.
     */
    public static final int[] ATTRS_2 = {
            0x010100b3
    };
    /**
     * 0x0101013f sits at a different position in each array that holds it. It is at 0 here and in
     * ATTRS_27, 3 in ATTRS_133, 4 in ATTRS_136, 11 in ATTRS_39 and ATTRS_42, and 16 in ATTRS_40. A
     * position found in one of these arrays cannot be reused for another.
     */
    public static final int[] ATTRS_3 = {
            0x0101013f
    };
    /**
     * This array has no entries. Its length is 0, so a loop over it runs no times and any indexed
     * read, even at 0, throws ArrayIndexOutOfBoundsException. ATTRS_14 is also empty, but it is a
     * separate array object. Comparing the two with == therefore gives false, while Arrays.equals
     * gives true.
     */
    public static final int[] ATTRS_4 = { };
    /**
     * Five of these six values also appear in ATTRS_1, but at other positions. 0x7f030506 is last
     * in both arrays, which makes it index 5 here and index 28 there. Likewise 0x7f03023c is index
     * 3 here but 13 in ATTRS_1.
     */
    public static final int[] ATTRS_5 = {
            0x7f03004c, 0x7f030053, 0x7f0300f0, 0x7f03023c, 0x7f03046a, 0x7f030506
    };
    public static final int[] ATTRS_6 = {
            0x7f0301c8, 0x7f030269
    };
    /**
     * These eight entries run in ascending order, so valid indices are 0 to 7. 0x010100f2 comes
     * first here, while ATTRS_129 holds it at index 1 and ATTRS_143 at index 1 as well.
     */
    public static final int[] ATTRS_7 = {
            0x010100f2, 0x7f030097, 0x7f03009a, 0x7f0302fb, 0x7f0302fc, 0x7f030386, 0x7f030425, 0x7f03042f
    };
    /**
     * This array has the same six values in the same order as ATTRS_124, so any index from 0 to 5
     * gives equal results from both. They are still two distinct objects, so == reports them as
     * different while Arrays.equals reports them equal.
     */
    public static final int[] ATTRS_8 = {
            0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d
    };
    /**
     * 0x01010199 is at index 1 here, but at index 0 in both ATTRS_10 and ATTRS_125. So the same
     * number is reached through different positions depending on which array is read.
     */
    public static final int[] ATTRS_9 = {
            0x010100d0, 0x01010199
    };
    public static final int[] ATTRS_10 = {
            0x01010199, 0x01010449, 0x0101044a, 0x0101044b
    };
    /**
     * Nine entries, so indices 0 to 8 are valid. 0x7f0301ab sits at index 3 here. In ATTRS_1 the
     * same value is at 12.
     */
    public static final int[] ATTRS_11 = {
            0x010100d4, 0x0101048f, 0x01010540, 0x7f0301ab, 0x7f0301c9, 0x7f0302ee, 0x7f0302ef, 0x7f0302f0,
            0x7f03045c
    };
    public static final int[] ATTRS_12 = {
            0x7f030453, 0x7f030454, 0x7f030458, 0x7f030459
    };
    /**
     * The three values here are consecutive, so each one equals 0x7f0302ea plus its position. That
     * pattern belongs to this array only and cannot be used to turn a value into an index
     * elsewhere.
     */
    public static final int[] ATTRS_13 = {
            0x7f0302ea, 0x7f0302eb, 0x7f0302ec
    };
    /**
     * This array is empty, just like ATTRS_4. Its length is zero, every indexed read throws, and
     * iterating over it yields nothing.
     */
    public static final int[] ATTRS_14 = { };
    public static final int[] ATTRS_15 = {
            0x01010119, 0x7f030446, 0x7f0304f4, 0x7f0304f5
    };
    public static final int[] ATTRS_16 = {
            0x01010142, 0x7f0304ee, 0x7f0304ef, 0x7f0304f0
    };
    /**
     * This array and ATTRS_18 both start with 0x01010034, so index 0 gives the same number from
     * either. From index 1 on, their contents differ.
     */
    public static final int[] ATTRS_17 = {
            0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010392, 0x01010393
    };
    /**
     * 22 entries, so indices 0 to 21 are valid. 0x7f030213, 0x7f03021c, 0x7f030496 and 0x7f0304cd
     * sit at positions 16, 17, 20 and 21 here. In ATTRS_131 the same four values occupy positions
     * 12 to 15.
     */
    public static final int[] ATTRS_18 = {
            0x01010034, 0x7f030045, 0x7f030046, 0x7f030047, 0x7f030048, 0x7f030049, 0x7f030197, 0x7f030198,
            0x7f030199, 0x7f03019a, 0x7f03019c, 0x7f03019d, 0x7f03019e, 0x7f03019f, 0x7f0301af, 0x7f0301ef,
            0x7f030213, 0x7f03021c, 0x7f0302a2, 0x7f0302f2, 0x7f030496, 0x7f0304cd
    };
    /**
     * At 135 entries this is the longest array in the class, with valid indices 0 to 134. Position
     * 73, the largest index value defined above, holds 0x7f0302f7 here.
     */
    public static final int[] ATTRS_19 = {
            0x01010057, 0x010100ae, 0x7f030003, 0x7f030004, 0x7f030005, 0x7f030006, 0x7f030007, 0x7f030008,
            0x7f030009, 0x7f03000a, 0x7f03000b, 0x7f03000c, 0x7f03000d, 0x7f03000e, 0x7f03000f, 0x7f030011,
            0x7f030012, 0x7f030013, 0x7f030014, 0x7f030015, 0x7f030016, 0x7f030017, 0x7f030018, 0x7f030019,
            0x7f03001a, 0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e, 0x7f03001f, 0x7f030020, 0x7f030021,
            0x7f030022, 0x7f030023, 0x7f030029, 0x7f03002c, 0x7f03002d, 0x7f03002e, 0x7f03002f, 0x7f030043,
            0x7f03007c, 0x7f03008f, 0x7f030090, 0x7f030091, 0x7f030092, 0x7f030093, 0x7f03009c, 0x7f03009d,
            0x7f0300b9, 0x7f0300c4, 0x7f0300fd, 0x7f0300fe, 0x7f0300ff, 0x7f030101, 0x7f030102, 0x7f030103,
            0x7f030104, 0x7f03011d, 0x7f03011f, 0x7f030135, 0x7f030154, 0x7f030187, 0x7f030188, 0x7f030189,
            0x7f03018d, 0x7f030192, 0x7f0301a4, 0x7f0301a5, 0x7f0301a8, 0x7f0301a9, 0x7f0301aa, 0x7f03024a,
            0x7f03025c, 0x7f0302f7, 0x7f0302f8, 0x7f0302f9, 0x7f0302fa, 0x7f0302fd, 0x7f0302fe, 0x7f0302ff,
            0x7f030300, 0x7f030301, 0x7f030302, 0x7f030303, 0x7f030304, 0x7f030305, 0x7f0303aa, 0x7f0303ab,
            0x7f0303ac, 0x7f0303ca, 0x7f0303cc, 0x7f0303de, 0x7f0303e3, 0x7f0303e4, 0x7f0303e5, 0x7f030404,
            0x7f030407, 0x7f030409, 0x7f03040a, 0x7f03043a, 0x7f03043b, 0x7f030472, 0x7f0304ad, 0x7f0304af,
            0x7f0304b0, 0x7f0304b1, 0x7f0304b3, 0x7f0304b4, 0x7f0304b5, 0x7f0304b6, 0x7f0304c1, 0x7f0304c2,
            0x7f030509, 0x7f03050a, 0x7f03050c, 0x7f03050d, 0x7f030536, 0x7f03054a, 0x7f03054b, 0x7f03054c,
            0x7f03054d, 0x7f03054e, 0x7f03054f, 0x7f030550, 0x7f030551, 0x7f030552, 0x7f030553
    };
    /**
     * 27 entries. The values run 0x7f030057 to 0x7f03005b in a row and then jump to 0x7f03005d, so
     * value order does not give each value's position.
     */
    public static final int[] ATTRS_20 = {
            0x7f030041, 0x7f03004d, 0x7f030057, 0x7f030058, 0x7f030059, 0x7f03005a, 0x7f03005b, 0x7f03005d,
            0x7f03005e, 0x7f03005f, 0x7f030060, 0x7f030061, 0x7f030062, 0x7f030063, 0x7f030064, 0x7f030065,
            0x7f030066, 0x7f030067, 0x7f03024c, 0x7f03024d, 0x7f0302a1, 0x7f030340, 0x7f030344, 0x7f030394,
            0x7f030396, 0x7f030534, 0x7f030535
    };
    public static final int[] ATTRS_21 = {
            0x01010139, 0x7f030241, 0x7f030263, 0x7f030268, 0x7f03034e, 0x7f03041d, 0x7f03041f, 0x7f030516,
            0x7f030519, 0x7f030520
    };
    public static final int[] ATTRS_22 = {
            0x7f03002b, 0x7f030055, 0x7f0301ab, 0x7f0301db, 0x7f0301dc, 0x7f0301dd, 0x7f0301de, 0x7f0301df,
            0x7f0301e0, 0x7f0301e1, 0x7f030245, 0x7f030349, 0x7f03038a, 0x7f0303a1, 0x7f0303a3, 0x7f0303a4,
            0x7f0303ef
    };
    public static final int[] ATTRS_23 = {
            0x01010140, 0x7f03013b, 0x7f030280, 0x7f030410, 0x7f030418
    };
    public static final int[] ATTRS_24 = {
            0x0101011f, 0x01010120, 0x01010440, 0x7f030055, 0x7f03006e, 0x7f03006f, 0x7f030070, 0x7f030071,
            0x7f030072, 0x7f030074, 0x7f030075, 0x7f030076, 0x7f030077, 0x7f03022a, 0x7f03030b, 0x7f03030c,
            0x7f03030d, 0x7f0303a1, 0x7f0303a3, 0x7f0303a4, 0x7f0303a8, 0x7f030410, 0x7f030418, 0x7f03041c
    };
    public static final int[] ATTRS_25 = {
            0x7f030030
    };
    public static final int[] ATTRS_26 = {
            0x7f0303dd, 0x7f03041b
    };
    /**
     * 13 entries. This array holds 0x7f03014b, 0x7f03014c, 0x7f03014e, 0x7f03014f and 0x7f030151,
     * but not the 0x7f03014d and 0x7f030150 that ATTRS_117 also has. As a result, 0x7f030151 is
     * index 12 here but index 6 in ATTRS_117.
     */
    public static final int[] ATTRS_27 = {
            0x0101013f, 0x01010140, 0x7f0300a0, 0x7f0300a1, 0x7f0300a2, 0x7f0300a4, 0x7f0300a5, 0x7f0300a6,
            0x7f03014b, 0x7f03014c, 0x7f03014e, 0x7f03014f, 0x7f030151
    };
    /**
     * These eleven values are consecutive, so the entry at position i is 0x7f0300a8 plus i.
     * Position 10, the last, holds 0x7f0300b2.
     */
    public static final int[] ATTRS_28 = {
            0x7f0300a8, 0x7f0300a9, 0x7f0300aa, 0x7f0300ab, 0x7f0300ac, 0x7f0300ad, 0x7f0300ae, 0x7f0300af,
            0x7f0300b0, 0x7f0300b1, 0x7f0300b2
    };
    public static final int[] ATTRS_29 = {
            0x01010108, 0x7f0300b6, 0x7f0300b7, 0x7f0300b8
    };
    /**
     * 42 entries, so valid indices run from 0 to 41. It is the only array here whose length falls
     * between 37 and 81, so index values in that range can be read only from this array or the six
     * longer ones.
     */
    public static final int[] ATTRS_30 = {
            0x01010034, 0x01010095, 0x01010098, 0x010100ab, 0x0101011f, 0x0101014f, 0x010101e5, 0x7f0300bc,
            0x7f0300bd, 0x7f0300c1, 0x7f0300c2, 0x7f0300c5, 0x7f0300c6, 0x7f0300c7, 0x7f0300c9, 0x7f0300ca,
            0x7f0300cb, 0x7f0300cc, 0x7f0300cd, 0x7f0300ce, 0x7f0300cf, 0x7f0300d4, 0x7f0300d5, 0x7f0300d6,
            0x7f0300d8, 0x7f0300e9, 0x7f0300ea, 0x7f0300eb, 0x7f0300ec, 0x7f0300ed, 0x7f0300ee, 0x7f0300ef,
            0x7f0301bb, 0x7f030242, 0x7f030250, 0x7f030254, 0x7f0303f6, 0x7f030410, 0x7f030418, 0x7f030422,
            0x7f0304c3, 0x7f0304d2
    };
    public static final int[] ATTRS_31 = {
            0x7f0300bb, 0x7f0300d0, 0x7f0300d1, 0x7f0300d2, 0x7f03040d, 0x7f030430, 0x7f030431
    };
    public static final int[] ATTRS_32 = {
            0x7f030264, 0x7f030266, 0x7f030267
    };
    public static final int[] ATTRS_33 = {
            0x7f0300e5, 0x7f0300e8
    };
    public static final int[] ATTRS_34 = {
            0x7f0300e6, 0x7f03032a, 0x7f03040e
    };
    public static final int[] ATTRS_35 = {
            0x7f0300f4, 0x7f0300f5, 0x7f0300f6, 0x7f030152, 0x7f0301cb, 0x7f0301cc, 0x7f0301cd, 0x7f0301ce,
            0x7f0301cf, 0x7f0301d0, 0x7f0301d1, 0x7f0301d2, 0x7f0301da, 0x7f030224, 0x7f030343, 0x7f0303fe,
            0x7f030400, 0x7f03045d, 0x7f0304f7, 0x7f0304f9, 0x7f0304fa, 0x7f030502, 0x7f030505, 0x7f030508
    };
    public static final int[] ATTRS_36 = {
            0x7f0302ac, 0x7f0302ad
    };
    public static final int[] ATTRS_37 = {
            0x010101a5, 0x0101031f, 0x01010647, 0x7f030031, 0x7f03029d
    };
    public static final int[] ATTRS_38 = {
            0x01010107, 0x7f030094, 0x7f03009e, 0x7f03009f
    };
    /**
     * 132 entries. The first thirteen positions match ATTRS_42. ATTRS_42 then puts 0x010101b5 and
     * 0x010101b6 at positions 13 and 14, so each later shared value sits two places further on
     * there. For example, 0x0101031f is at 13 here and at 15 in ATTRS_42.
     */
    public static final int[] ATTRS_39 = {
            0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
            0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x0101031f, 0x01010320, 0x01010321,
            0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103b5,
            0x010103b6, 0x010103fa, 0x01010440, 0x7f030035, 0x7f030038, 0x7f030069, 0x7f03006a, 0x7f03006b,
            0x7f0300b5, 0x7f030140, 0x7f030141, 0x7f030196, 0x7f0301ff, 0x7f030200, 0x7f030201, 0x7f030202,
            0x7f030203, 0x7f030204, 0x7f030205, 0x7f030206, 0x7f030207, 0x7f030208, 0x7f030209, 0x7f03020a,
            0x7f03020b, 0x7f03020d, 0x7f03020e, 0x7f03020f, 0x7f030210, 0x7f030211, 0x7f030238, 0x7f0302ae,
            0x7f0302af, 0x7f0302b0, 0x7f0302b1, 0x7f0302b2, 0x7f0302b3, 0x7f0302b4, 0x7f0302b5, 0x7f0302b6,
            0x7f0302b7, 0x7f0302b8, 0x7f0302b9, 0x7f0302ba, 0x7f0302bb, 0x7f0302bc, 0x7f0302bd, 0x7f0302be,
            0x7f0302bf, 0x7f0302c0, 0x7f0302c1, 0x7f0302c2, 0x7f0302c3, 0x7f0302c4, 0x7f0302c5, 0x7f0302c6,
            0x7f0302c7, 0x7f0302c8, 0x7f0302c9, 0x7f0302ca, 0x7f0302cb, 0x7f0302cc, 0x7f0302cd, 0x7f0302ce,
            0x7f0302cf, 0x7f0302d0, 0x7f0302d1, 0x7f0302d2, 0x7f0302d3, 0x7f0302d4, 0x7f0302d5, 0x7f0302d6,
            0x7f0302d7, 0x7f0302d8, 0x7f0302d9, 0x7f0302da, 0x7f0302db, 0x7f0302dd, 0x7f0302de, 0x7f0302df,
            0x7f0302e0, 0x7f0302e1, 0x7f0302e2, 0x7f0302e3, 0x7f0302e4, 0x7f0302e5, 0x7f0302e8, 0x7f0302ed,
            0x7f030380, 0x7f030381, 0x7f0303b2, 0x7f0303bb, 0x7f0303c3, 0x7f0303d8, 0x7f0303d9, 0x7f0303da,
            0x7f030523, 0x7f030525, 0x7f030527, 0x7f03053b
    };
    /**
     * 123 entries, so indices 0 to 122 are valid. It starts with 0x010100c4 like ATTRS_39, but
     * 0x010100d5 to 0x010100d9 follow at positions 1 to 5, so the values that come next shift
     * compared with that array.
     */
    public static final int[] ATTRS_40 = {
            0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7, 0x010100d8, 0x010100d9, 0x010100dc, 0x010100f4,
            0x010100f5, 0x010100f6, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x0101011f, 0x01010120,
            0x0101013f, 0x01010140, 0x010103b3, 0x010103b4, 0x010103b5, 0x010103b6, 0x01010440, 0x0101053b,
            0x0101053c, 0x7f030069, 0x7f03006a, 0x7f03006b, 0x7f0300b5, 0x7f0300dc, 0x7f0300dd, 0x7f0300de,
            0x7f0300df, 0x7f0300e0, 0x7f03013d, 0x7f030140, 0x7f030141, 0x7f0301ff, 0x7f030200, 0x7f030201,
            0x7f030202, 0x7f030203, 0x7f030204, 0x7f030205, 0x7f030206, 0x7f030207, 0x7f030208, 0x7f030209,
            0x7f03020a, 0x7f03020b, 0x7f03020d, 0x7f03020e, 0x7f03020f, 0x7f030210, 0x7f030211, 0x7f030238,
            0x7f0302a6, 0x7f0302ae, 0x7f0302af, 0x7f0302b0, 0x7f0302b1, 0x7f0302b2, 0x7f0302b3, 0x7f0302b4,
            0x7f0302b5, 0x7f0302b6, 0x7f0302b7, 0x7f0302b8, 0x7f0302b9, 0x7f0302ba, 0x7f0302bb, 0x7f0302bc,
            0x7f0302bd, 0x7f0302be, 0x7f0302bf, 0x7f0302c0, 0x7f0302c1, 0x7f0302c2, 0x7f0302c3, 0x7f0302c4,
            0x7f0302c5, 0x7f0302c6, 0x7f0302c7, 0x7f0302c8, 0x7f0302c9, 0x7f0302ca, 0x7f0302cb, 0x7f0302cc,
            0x7f0302cd, 0x7f0302ce, 0x7f0302cf, 0x7f0302d0, 0x7f0302d1, 0x7f0302d2, 0x7f0302d3, 0x7f0302d4,
            0x7f0302d5, 0x7f0302d6, 0x7f0302d7, 0x7f0302d8, 0x7f0302d9, 0x7f0302da, 0x7f0302db, 0x7f0302dd,
            0x7f0302de, 0x7f0302df, 0x7f0302e0, 0x7f0302e1, 0x7f0302e2, 0x7f0302e3, 0x7f0302e4, 0x7f0302e5,
            0x7f0302e8, 0x7f0302e9, 0x7f0302ed
    };
    public static final int[] ATTRS_41 = {
            0x7f030143, 0x7f0303c0
    };
    /**
     * 131 entries. It differs from ATTRS_39 in the two values inserted at positions 13 and 14, and
     * in several entries further on. An index built for one of these two arrays therefore cannot
     * be reused for the other.
     */
    public static final int[] ATTRS_42 = {
            0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
            0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010101b5, 0x010101b6, 0x0101031f,
            0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327,
            0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f030035, 0x7f030038, 0x7f030069,
            0x7f03006a, 0x7f03006b, 0x7f0300b5, 0x7f03013c, 0x7f030140, 0x7f030141, 0x7f030185, 0x7f030196,
            0x7f0301ff, 0x7f030200, 0x7f030201, 0x7f030202, 0x7f030203, 0x7f030204, 0x7f030205, 0x7f030206,
            0x7f030207, 0x7f030208, 0x7f030209, 0x7f03020a, 0x7f03020b, 0x7f03020d, 0x7f03020e, 0x7f03020f,
            0x7f030210, 0x7f030211, 0x7f030238, 0x7f0302ae, 0x7f0302af, 0x7f0302b0, 0x7f0302b1, 0x7f0302b2,
            0x7f0302b3, 0x7f0302b4, 0x7f0302b5, 0x7f0302b6, 0x7f0302b7, 0x7f0302b8, 0x7f0302b9, 0x7f0302ba,
            0x7f0302bb, 0x7f0302bc, 0x7f0302bd, 0x7f0302be, 0x7f0302bf, 0x7f0302c1, 0x7f0302c2, 0x7f0302c3,
            0x7f0302c4, 0x7f0302c5, 0x7f0302c6, 0x7f0302c7, 0x7f0302c8, 0x7f0302c9, 0x7f0302ca, 0x7f0302cb,
            0x7f0302cc, 0x7f0302cd, 0x7f0302ce, 0x7f0302cf, 0x7f0302d0, 0x7f0302d1, 0x7f0302d2, 0x7f0302d3,
            0x7f0302d4, 0x7f0302d5, 0x7f0302d6, 0x7f0302d8, 0x7f0302d9, 0x7f0302da, 0x7f0302db, 0x7f0302dd,
            0x7f0302de, 0x7f0302df, 0x7f0302e0, 0x7f0302e1, 0x7f0302e2, 0x7f0302e3, 0x7f0302e4, 0x7f0302e5,
            0x7f0302e8, 0x7f0302ed, 0x7f030380, 0x7f030381, 0x7f0303b2, 0x7f0303bb, 0x7f0303c3, 0x7f0303da,
            0x7f030451, 0x7f030525, 0x7f030527
    };
    public static final int[] ATTRS_43 = {
            0x7f03029c, 0x7f03045b
    };
    public static final int[] ATTRS_44 = {
            0x010100b3, 0x7f0302a9, 0x7f0302aa, 0x7f0302ab, 0x7f0302dc, 0x7f0302e6, 0x7f0302e7
    };
    /**
     * Eleven entries. The run from 0x7f03016d to 0x7f030176 skips 0x7f030173, which appears
     * instead at position 9 of ATTRS_1. So the entry at position 7 here is 0x7f030174, not
     * 0x7f030173.
     */
    public static final int[] ATTRS_45 = {
            0x7f030040, 0x7f03016d, 0x7f03016e, 0x7f03016f, 0x7f030170, 0x7f030171, 0x7f030172, 0x7f030174,
            0x7f030175, 0x7f030176, 0x7f03034b
    };
    public static final int[] ATTRS_46 = {
            0x7f03003e, 0x7f03003f, 0x7f030068, 0x7f0300fc, 0x7f03019b, 0x7f030228, 0x7f030439, 0x7f0304db
    };
    /**
     * This one-entry array accepts only index 0. Its single value, 0x7f0301ab, sits at position 12
     * in ATTRS_1, 3 in ATTRS_11, 2 in ATTRS_22, 1 in ATTRS_48 and 4 in ATTRS_50.
     */
    public static final int[] ATTRS_47 = {
            0x7f0301ab
    };
    public static final int[] ATTRS_48 = {
            0x7f0300f3, 0x7f0301ab, 0x7f0301d3, 0x7f0301d4, 0x7f030242, 0x7f030422, 0x7f030428
    };
    /**
     * ATTRS_51 holds only the first value of this array. Index 0 gives 0x7f03006c from either
     * array, but index 1 is valid only here.
     */
    public static final int[] ATTRS_49 = {
            0x7f03006c, 0x7f03006d
    };
    public static final int[] ATTRS_50 = {
            0x0101000e, 0x7f030055, 0x7f030056, 0x7f03007b, 0x7f0301ab, 0x7f0301bb, 0x7f0301e2, 0x7f0301e3,
            0x7f030242, 0x7f03024e, 0x7f030342, 0x7f0303d1, 0x7f0303f6, 0x7f030410, 0x7f030418, 0x7f030422,
            0x7f030530
    };
    public static final int[] ATTRS_51 = {
            0x7f03006c
    };
    public static final int[] ATTRS_52 = {
            0x7f030291, 0x7f0302f4
    };
    /**
     * These seven values are consecutive, from 0x7f030214 to 0x7f03021a, so position i holds
     * 0x7f030214 plus i for i from 0 to 6.
     */
    public static final int[] ATTRS_53 = {
            0x7f030214, 0x7f030215, 0x7f030216, 0x7f030217, 0x7f030218, 0x7f030219, 0x7f03021a
    };
    public static final int[] ATTRS_54 = {
            0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f030212, 0x7f03021b, 0x7f03021c,
            0x7f03021d, 0x7f03052c
    };
    public static final int[] ATTRS_55 = {
            0x01010109, 0x01010200, 0x7f030226
    };
    /**
     * ATTRS_57 is this array without its middle entry. So 0x010100d1 is index 2 here but index 1
     * there, and an index of 2 used on ATTRS_57 would throw.
     */
    public static final int[] ATTRS_56 = {
            0x01010003, 0x010100d0, 0x010100d1
    };
    public static final int[] ATTRS_57 = {
            0x01010003, 0x010100d1
    };
    public static final int[] ATTRS_58 = {
            0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
            0x01010510, 0x01010511, 0x01010512, 0x01010513
    };
    public static final int[] ATTRS_59 = {
            0x010101a5, 0x01010514
    };
    public static final int[] ATTRS_60 = {
            0x7f030033, 0x7f030078, 0x7f03008e, 0x7f030153, 0x7f030168, 0x7f03025d, 0x7f03025e, 0x7f03025f,
            0x7f030260, 0x7f03039f, 0x7f0303f8, 0x7f0303f9, 0x7f0303fb, 0x7f030543
    };
    public static final int[] ATTRS_61 = {
            0x7f03030b, 0x7f03030c, 0x7f03030d, 0x7f0303a1, 0x7f0303a3, 0x7f0303a4, 0x7f0303a6, 0x7f0303a8
    };
    /**
     * 19 entries. Unlike ATTRS_63 and ATTRS_65, this array holds 0x01010320 and 0x01010321 at
     * positions 1 and 2. As a result, 0x7f03016c is at 12 here but at 10 in those two arrays.
     */
    public static final int[] ATTRS_62 = {
            0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326,
            0x01010327, 0x01010328, 0x010103fa, 0x01010440, 0x7f03016c, 0x7f030227, 0x7f030380, 0x7f030382,
            0x7f030523, 0x7f030525, 0x7f030527
    };
    /**
     * This array and ATTRS_65 both have 21 entries and the same first sixteen values. After that
     * they differ: position 16 holds 0x7f030545 here but 0x7f030544 in ATTRS_65, so the last five
     * positions give different numbers.
     */
    public static final int[] ATTRS_63 = {
            0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328,
            0x010103fa, 0x01010440, 0x7f03016c, 0x7f030227, 0x7f030380, 0x7f030382, 0x7f030525, 0x7f030527,
            0x7f030545, 0x7f030546, 0x7f030547, 0x7f030548, 0x7f030549
    };
    public static final int[] ATTRS_64 = {
            0x7f03016c, 0x7f030196, 0x7f030227, 0x7f03029a, 0x7f030382, 0x7f0303b2, 0x7f0303b6, 0x7f0303b7,
            0x7f0303b8, 0x7f0303b9, 0x7f030432, 0x7f030525
    };
    public static final int[] ATTRS_65 = {
            0x0101031f, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327, 0x01010328,
            0x010103fa, 0x01010440, 0x7f03016c, 0x7f030227, 0x7f030380, 0x7f030382, 0x7f030525, 0x7f030527,
            0x7f030544, 0x7f030545, 0x7f030546, 0x7f030547, 0x7f030548
    };
    public static final int[] ATTRS_66 = {
            0x7f030227, 0x7f030382, 0x7f030383, 0x7f030384, 0x7f030397, 0x7f030399, 0x7f03039a, 0x7f030529,
            0x7f03052a, 0x7f03052b, 0x7f030538, 0x7f030539, 0x7f03053a
    };
    /**
     * 84 entries, so valid indices run from 0 to 83. The run of values from 0x7f0302ae upward
     * skips 0x7f0302d0, which ATTRS_39 includes. So from that point on, entries here sit one
     * position lower than they do there.
     */
    public static final int[] ATTRS_67 = {
            0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa, 0x010103b5,
            0x010103b6, 0x7f030069, 0x7f03006a, 0x7f03006b, 0x7f0300b5, 0x7f030140, 0x7f030141, 0x7f030238,
            0x7f0302ae, 0x7f0302af, 0x7f0302b0, 0x7f0302b1, 0x7f0302b2, 0x7f0302b3, 0x7f0302b4, 0x7f0302b5,
            0x7f0302b6, 0x7f0302b7, 0x7f0302b8, 0x7f0302b9, 0x7f0302ba, 0x7f0302bb, 0x7f0302bc, 0x7f0302bd,
            0x7f0302be, 0x7f0302bf, 0x7f0302c0, 0x7f0302c1, 0x7f0302c2, 0x7f0302c3, 0x7f0302c4, 0x7f0302c5,
            0x7f0302c6, 0x7f0302c7, 0x7f0302c8, 0x7f0302c9, 0x7f0302ca, 0x7f0302cb, 0x7f0302cc, 0x7f0302cd,
            0x7f0302ce, 0x7f0302cf, 0x7f0302d1, 0x7f0302d2, 0x7f0302d3, 0x7f0302d4, 0x7f0302d5, 0x7f0302d6,
            0x7f0302d7, 0x7f0302d8, 0x7f0302d9, 0x7f0302da, 0x7f0302db, 0x7f0302dd, 0x7f0302de, 0x7f0302df,
            0x7f0302e0, 0x7f0302e1, 0x7f0302e2, 0x7f0302e3, 0x7f0302e4, 0x7f0302e5, 0x7f0302e8, 0x7f0302ed,
            0x7f030341, 0x7f030346, 0x7f03034d, 0x7f030351
    };
    public static final int[] ATTRS_68 = {
            0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128, 0x7f03018b, 0x7f030190, 0x7f030347,
            0x7f030420
    };
    public static final int[] ATTRS_69 = {
            0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
    };
    public static final int[] ATTRS_70 = {
            0x7f030261, 0x7f030265, 0x7f03051f
    };
    public static final int[] ATTRS_71 = {
            0x010102ac, 0x010102ad
    };
    public static final int[] ATTRS_72 = {
            0x7f03004e, 0x7f03004f, 0x7f030050, 0x7f030051, 0x7f030055
    };
    public static final int[] ATTRS_73 = {
            0x7f03030e, 0x7f03030f, 0x7f030310, 0x7f030311, 0x7f030312, 0x7f030313
    };
    public static final int[] ATTRS_74 = {
            0x01010220, 0x0101048c, 0x7f0301a3, 0x7f03042b, 0x7f03042c, 0x7f03042d, 0x7f03042e
    };
    /**
     * 22 entries. 0x7f030055 and 0x7f030056 sit at positions 6 and 7 here. This array also holds
     * 0x7f03015c, the value missing from the run in ATTRS_116.
     */
    public static final int[] ATTRS_75 = {
            0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x010101e5, 0x7f030055, 0x7f030056,
            0x7f03015c, 0x7f0301ab, 0x7f03024f, 0x7f030251, 0x7f030252, 0x7f030253, 0x7f030255, 0x7f030256,
            0x7f0303f6, 0x7f030410, 0x7f030418, 0x7f03045e, 0x7f03045f, 0x7f030507
    };
    public static final int[] ATTRS_76 = {
            0x0101000e, 0x7f0300ba, 0x7f03040d, 0x7f030431
    };
    public static final int[] ATTRS_77 = {
            0x0101020d, 0x7f030055, 0x7f030179, 0x7f03017a, 0x7f03017b, 0x7f03017c, 0x7f030390, 0x7f0303e2,
            0x7f030554, 0x7f030555, 0x7f030556
    };
    public static final int[] ATTRS_78 = {
            0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba, 0x7f03027e, 0x7f03028a, 0x7f03028b, 0x7f030292,
            0x7f030293, 0x7f030298
    };
    public static final int[] ATTRS_79 = {
            0x010101e5, 0x7f0300a3, 0x7f0300bc, 0x7f0300be, 0x7f0300bf, 0x7f0300c0, 0x7f0300c1, 0x7f0303f6,
            0x7f030410, 0x7f030418, 0x7f030455, 0x7f03045e, 0x7f03045f
    };
    /**
     * Eleven entries. 0x7f03009e is at position 5 here, at 2 in ATTRS_38 and at 0 in ATTRS_83.
     * 0x7f030532 is the last entry here (index 10), index 1 in ATTRS_83, and the only entry of
     * ATTRS_128.
     */
    public static final int[] ATTRS_80 = {
            0x01010107, 0x7f030094, 0x7f030096, 0x7f030098, 0x7f030099, 0x7f03009e, 0x7f0300b3, 0x7f0300c3,
            0x7f0301bd, 0x7f0301c4, 0x7f030532
    };
    public static final int[] ATTRS_81 = {
            0x7f030456, 0x7f030457
    };
    public static final int[] ATTRS_82 = {
            0x7f03018c, 0x7f03018e, 0x7f03018f, 0x7f030191, 0x7f0302a3
    };
    public static final int[] ATTRS_83 = {
            0x7f03009e, 0x7f030532
    };
    /**
     * This two-entry array holds 0x7f030410 and 0x7f030418 at indices 0 and 1. The same pair is at
     * 3 and 4 in ATTRS_23 and at 21 and 22 in ATTRS_24.
     */
    public static final int[] ATTRS_84 = {
            0x7f030410, 0x7f030418
    };
    public static final int[] ATTRS_85 = {
            0x7f0304df, 0x7f0304e0, 0x7f0304e1, 0x7f0304e2, 0x7f03051a, 0x7f03051b, 0x7f03051c
    };
    /**
     * This array differs from ATTRS_87 only in its first entry. Indices 1 and 2 give the same
     * values from both, but index 0 does not.
     */
    public static final int[] ATTRS_86 = {
            0x010104b6, 0x0101057f, 0x7f0302f2
    };
    public static final int[] ATTRS_87 = {
            0x01010034, 0x0101057f, 0x7f0302f2
    };
    public static final int[] ATTRS_88 = {
            0x7f030055, 0x7f0300e7, 0x7f03029b
    };
    public static final int[] ATTRS_89 = {
            0x7f030307, 0x7f030309, 0x7f03038a, 0x7f030467, 0x7f0304f8
    };
    public static final int[] ATTRS_90 = {
            0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0
    };
    /**
     * 23 entries, with valid indices 0 to 22. 0x01010002 comes first here and is also index 0 of
     * ATTRS_129.
     */
    public static final int[] ATTRS_91 = {
            0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de, 0x010101df, 0x010101e1,
            0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f, 0x7f030010, 0x7f030024, 0x7f030026,
            0x7f030032, 0x7f030144, 0x7f030255, 0x7f030256, 0x7f030395, 0x7f03041e, 0x7f03050f
    };
    public static final int[] ATTRS_92 = {
            0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130, 0x01010131, 0x7f0303d0,
            0x7f030460
    };
    /**
     * These six values are consecutive, so position i holds 0x7f030352 plus i. Position 5 holds
     * 0x7f030357.
     */
    public static final int[] ATTRS_93 = {
            0x7f030352, 0x7f030353, 0x7f030354, 0x7f030355, 0x7f030356, 0x7f030357
    };
    public static final int[] ATTRS_94 = {
            0x7f030035, 0x7f030038, 0x7f030196, 0x7f03037f, 0x7f030381, 0x7f0303b2, 0x7f0303d8, 0x7f0303d9,
            0x7f0303da, 0x7f030525
    };
    public static final int[] ATTRS_95 = {
            0x7f030398, 0x7f03039b
    };
    public static final int[] ATTRS_96 = {
            0x7f03003b, 0x7f030169, 0x7f0302a6, 0x7f030358, 0x7f030380, 0x7f030423
    };
    public static final int[] ATTRS_97 = {
            0x7f03017d, 0x7f0302a7
    };
    /**
     * These three values are consecutive, from 0x7f030493 to 0x7f030495, so indices 0 to 2 map
     * onto them in order.
     */
    public static final int[] ATTRS_98 = {
            0x7f030493, 0x7f030494, 0x7f030495
    };
    public static final int[] ATTRS_99 = {
            0x01010155, 0x01010159, 0x010101a5, 0x7f03030a, 0x7f030410
    };
    public static final int[] ATTRS_100 = {
            0x7f030027, 0x7f030055, 0x7f0301ab, 0x7f03027c, 0x7f03027d, 0x7f030282, 0x7f030283, 0x7f030287,
            0x7f030288, 0x7f030289, 0x7f030295, 0x7f030296, 0x7f030297, 0x7f030298, 0x7f0302a0, 0x7f030348
    };
    public static final int[] ATTRS_101 = {
            0x7f03023b, 0x7f030285, 0x7f03034a, 0x7f0303a1, 0x7f0303a6, 0x7f0303a8, 0x7f030410, 0x7f030418
    };
    /**
     * 36 entries, so valid indices run from 0 to 35. An index of 36 or more needs one of the
     * longer arrays.
     */
    public static final int[] ATTRS_102 = {
            0x010100b3, 0x010100d4, 0x010100dd, 0x0101011f, 0x7f03007e, 0x7f03018e, 0x7f03018f, 0x7f0301a1,
            0x7f0301ab, 0x7f03023b, 0x7f03027d, 0x7f03027f, 0x7f030281, 0x7f030282, 0x7f030283, 0x7f030284,
            0x7f030289, 0x7f03028a, 0x7f03028b, 0x7f03028c, 0x7f03028d, 0x7f03028e, 0x7f03028f, 0x7f030290,
            0x7f030294, 0x7f030296, 0x7f030298, 0x7f030299, 0x7f030348, 0x7f030410, 0x7f030418, 0x7f030461,
            0x7f030462, 0x7f030463, 0x7f030464, 0x7f030510
    };
    public static final int[] ATTRS_103 = {
            0x7f0300e3, 0x7f030491
    };
    public static final int[] ATTRS_104 = {
            0x7f030042, 0x7f030193, 0x7f030194, 0x7f030195, 0x7f0302f1, 0x7f03033d, 0x7f030345, 0x7f030385,
            0x7f03038e, 0x7f03039d, 0x7f0303f7, 0x7f030441, 0x7f030442, 0x7f030443, 0x7f030444, 0x7f030445,
            0x7f030512, 0x7f030513, 0x7f030514
    };
    public static final int[] ATTRS_105 = {
            0x01010176, 0x010102c9, 0x7f03039e
    };
    public static final int[] ATTRS_106 = {
            0x7f030452
    };
    public static final int[] ATTRS_107 = {
            0x010100dc, 0x0101031f, 0x7f0302d0, 0x7f030380, 0x7f03053b
    };
    /**
     * This one-entry array holds 0x7f03032a at index 0. ATTRS_34 holds the same value at index 1.
     */
    public static final int[] ATTRS_108 = {
            0x7f03032a
    };
    public static final int[] ATTRS_109 = {
            0x7f03034f, 0x7f030533
    };
    public static final int[] ATTRS_110 = {
            0x7f0303a0, 0x7f0303a7
    };
    public static final int[] ATTRS_111 = {
            0x010100c4, 0x010100eb, 0x010100f1, 0x7f0301e7, 0x7f0301e8, 0x7f0301e9, 0x7f0301ea, 0x7f0301eb,
            0x7f0302a8, 0x7f0303f5, 0x7f030438, 0x7f030447
    };
    public static final int[] ATTRS_112 = {
            0x7f03026a
    };
    /**
     * This array holds only 0x7f030073. That value is absent from ATTRS_24, whose run goes from
     * 0x7f030072 straight to 0x7f030074.
     */
    public static final int[] ATTRS_113 = {
            0x7f030073
    };
    public static final int[] ATTRS_114 = {
            0x01010034, 0x0101014f, 0x01010150, 0x7f030055, 0x7f03017e, 0x7f030181, 0x7f0301ab, 0x7f030225,
            0x7f030243, 0x7f03038a, 0x7f03045e, 0x7f03045f, 0x7f0304f6
    };
    public static final int[] ATTRS_115 = {
            0x01010034, 0x010100da, 0x0101011f, 0x0101014f, 0x01010150, 0x01010220, 0x01010264, 0x7f030036,
            0x7f030037, 0x7f030044, 0x7f03004b, 0x7f030055, 0x7f0300e9, 0x7f03013a, 0x7f030180, 0x7f03022b,
            0x7f03023b, 0x7f030243, 0x7f030257, 0x7f0302a5, 0x7f0303db, 0x7f0303dc, 0x7f030401, 0x7f030402,
            0x7f030403, 0x7f030465, 0x7f03046e, 0x7f030531, 0x7f03053c
    };
    /**
     * Ten entries. The run from 0x7f030157 skips 0x7f03015c, so positions 0 to 4 hold 0x7f030157
     * plus i, and positions 5 to 9 hold 0x7f030158 plus i.
     */
    public static final int[] ATTRS_116 = {
            0x7f030157, 0x7f030158, 0x7f030159, 0x7f03015a, 0x7f03015b, 0x7f03015d, 0x7f03015e, 0x7f03015f,
            0x7f030160, 0x7f030161
    };
    public static final int[] ATTRS_117 = {
            0x7f03014b, 0x7f03014c, 0x7f03014d, 0x7f03014e, 0x7f03014f, 0x7f030150, 0x7f030151, 0x7f030410,
            0x7f030418, 0x7f03045e, 0x7f03045f
    };
    public static final int[] ATTRS_118 = {
            0x0101011f, 0x01010120, 0x01010440, 0x7f030055, 0x7f03006e, 0x7f030156, 0x7f030410, 0x7f030418
    };
    public static final int[] ATTRS_119 = {
            0x0101000e, 0x01010024, 0x01010146, 0x010102de, 0x010102df, 0x7f030239, 0x7f03023a, 0x7f03029e,
            0x7f03029f, 0x7f030350, 0x7f0304dc, 0x7f0304dd, 0x7f0304de, 0x7f0304e3, 0x7f0304e4, 0x7f0304e5,
            0x7f0304e9, 0x7f0304ea, 0x7f0304eb, 0x7f0304ec, 0x7f0304ed, 0x7f0304f1, 0x7f0304f2, 0x7f0304f3,
            0x7f030516, 0x7f030517, 0x7f030518, 0x7f03051d, 0x7f03051e, 0x7f03051f
    };
    public static final int[] ATTRS_120 = {
            0x7f030434, 0x7f030435, 0x7f030436
    };
    public static final int[] ATTRS_121 = {
            0x0101011f, 0x7f030025, 0x7f030039, 0x7f030052, 0x7f030055, 0x7f030056, 0x7f0301ab, 0x7f03033e,
            0x7f030410, 0x7f030418
    };
    public static final int[] ATTRS_122 = {
            0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f0303cb
    };
    public static final int[] ATTRS_123 = {
            0x010100d0, 0x7f030142
    };
    /**
     * Same contents in the same order as ATTRS_8, so an index from 0 to 5 gives equal results from
     * either array. The two are still separate objects.
     */
    public static final int[] ATTRS_124 = {
            0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d
    };
    /**
     * This one-entry array holds 0x01010199 at index 0, which matches ATTRS_10's first entry but
     * not ATTRS_9's.
     */
    public static final int[] ATTRS_125 = {
            0x01010199
    };
    public static final int[] ATTRS_126 = {
            0x7f030182
    };
    public static final int[] ATTRS_127 = {
            0x01010124, 0x01010125, 0x01010142, 0x7f030424, 0x7f030440, 0x7f030470, 0x7f030471, 0x7f030473,
            0x7f0304e6, 0x7f0304e7, 0x7f0304e8, 0x7f030515, 0x7f030521, 0x7f030522
    };
    public static final int[] ATTRS_128 = {
            0x7f030532
    };
    public static final int[] ATTRS_129 = {
            0x01010002, 0x010100f2, 0x0101014f
    };
    /**
     * 27 entries. Positions 0 to 21 are consecutive from 0x7f030474, so position 21 is 0x7f030489.
     * Position 22 then holds 0x7f03048b, not 0x7f03048a, and 0x7f03048d is also skipped.
     * Arithmetic on values therefore stops giving correct positions after index 21.
     */
    public static final int[] ATTRS_130 = {
            0x7f030474, 0x7f030475, 0x7f030476, 0x7f030477, 0x7f030478, 0x7f030479, 0x7f03047a, 0x7f03047b,
            0x7f03047c, 0x7f03047d, 0x7f03047e, 0x7f03047f, 0x7f030480, 0x7f030481, 0x7f030482, 0x7f030483,
            0x7f030484, 0x7f030485, 0x7f030486, 0x7f030487, 0x7f030488, 0x7f030489, 0x7f03048b, 0x7f03048c,
            0x7f03048e, 0x7f03048f, 0x7f030490
    };
    public static final int[] ATTRS_131 = {
            0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161, 0x01010162,
            0x01010163, 0x01010164, 0x010103ac, 0x01010585, 0x7f030213, 0x7f03021c, 0x7f030496, 0x7f0304cd
    };
    public static final int[] ATTRS_132 = {
            0x7f0304c8
    };
    /**
     * 82 entries, so valid indices run from 0 to 81. It is the shortest of the six arrays long
     * enough for the largest index value, 73.
     */
    public static final int[] ATTRS_133 = {
            0x0101000e, 0x0101009a, 0x0101011f, 0x0101013f, 0x01010150, 0x01010157, 0x0101015a, 0x7f030083,
            0x7f030084, 0x7f030085, 0x7f030086, 0x7f030087, 0x7f030088, 0x7f030089, 0x7f03008a, 0x7f03008b,
            0x7f03008c, 0x7f03008d, 0x7f030162, 0x7f030163, 0x7f030164, 0x7f030165, 0x7f030166, 0x7f030167,
            0x7f03016a, 0x7f03016b, 0x7f0301b1, 0x7f0301b2, 0x7f0301b3, 0x7f0301b4, 0x7f0301b5, 0x7f0301b6,
            0x7f0301b7, 0x7f0301b8, 0x7f0301be, 0x7f0301bf, 0x7f0301c0, 0x7f0301c1, 0x7f0301c2, 0x7f0301c3,
            0x7f0301c5, 0x7f0301c6, 0x7f0301ca, 0x7f03023d, 0x7f03023e, 0x7f03023f, 0x7f030240, 0x7f030246,
            0x7f030247, 0x7f030248, 0x7f030249, 0x7f0303ad, 0x7f0303ae, 0x7f0303af, 0x7f0303b0, 0x7f0303b1,
            0x7f0303bd, 0x7f0303be, 0x7f0303bf, 0x7f0303cd, 0x7f0303ce, 0x7f0303cf, 0x7f030410, 0x7f030418,
            0x7f03044a, 0x7f03044b, 0x7f03044c, 0x7f03044d, 0x7f03044e, 0x7f03044f, 0x7f030450, 0x7f03046b,
            0x7f03046c, 0x7f03046d
    };
    public static final int[] ATTRS_134 = {
            0x01010034, 0x7f0301b9, 0x7f0301ba
    };
    /**
     * 30 entries in ascending order. 0x7f030145 to 0x7f03014a sit at positions 5 to 10 here, but
     * at 3 to 8 in ATTRS_1.
     */
    public static final int[] ATTRS_135 = {
            0x010100af, 0x01010140, 0x7f030095, 0x7f0300f1, 0x7f0300f2, 0x7f030145, 0x7f030146, 0x7f030147,
            0x7f030148, 0x7f030149, 0x7f03014a, 0x7f030306, 0x7f030308, 0x7f03033f, 0x7f030348, 0x7f030388,
            0x7f030389, 0x7f0303cb, 0x7f030466, 0x7f030468, 0x7f030469, 0x7f0304f7, 0x7f0304fb, 0x7f0304fc,
            0x7f0304fd, 0x7f0304fe, 0x7f0304ff, 0x7f030500, 0x7f030503, 0x7f030504
    };
    public static final int[] ATTRS_136 = {
            0x01010034, 0x01010098, 0x010100d5, 0x010100f6, 0x0101013f, 0x01010140, 0x0101014f, 0x7f030055,
            0x7f030421
    };
    /**
     * Twelve entries. It matches part of ATTRS_62 but lacks 0x0101031f and several later values.
     * So 0x01010320 is index 0 here and index 1 in ATTRS_62.
     */
    public static final int[] ATTRS_137 = {
            0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327,
            0x01010328, 0x010103fa, 0x01010440, 0x7f030523
    };
    public static final int[] ATTRS_138 = {
            0x010100d0, 0x7f03004a, 0x7f03013e, 0x7f03013f, 0x7f0301a6, 0x7f0302a7, 0x7f03037d, 0x7f0303b2,
            0x7f030448, 0x7f030524, 0x7f030526
    };
    /**
     * 0x7f030142 is index 0 here but index 1 in ATTRS_123, where 0x010100d0 comes first.
     */
    public static final int[] ATTRS_139 = {
            0x7f030142, 0x7f0303eb, 0x7f0303ec, 0x7f0303ed, 0x7f0303ee
    };
    public static final int[] ATTRS_140 = {
            0x01010000, 0x010100da, 0x7f0303a2, 0x7f0303a5, 0x7f0304da
    };
    /**
     * 0x7f030055 and 0x7f030056 are at indices 1 and 2 here, at 4 and 5 in ATTRS_121, and at 6 and
     * 7 in ATTRS_75.
     */
    public static final int[] ATTRS_141 = {
            0x010100d4, 0x7f030055, 0x7f030056
    };
    /**
     * This one-entry array holds 0x010100c4, which is index 0 of ATTRS_39, ATTRS_40, ATTRS_42,
     * ATTRS_67 and ATTRS_111, but index 1 of ATTRS_68.
     */
    public static final int[] ATTRS_142 = {
            0x010100c4
    };
    /**
     * Three entries with valid indices 0 to 2. 0x010100d0 comes first here, as it does in
     * ATTRS_123 and ATTRS_138, but it is index 1 in ATTRS_9 (which starts with it)? No: it is
     * index 0 in ATTRS_9, and index 1 in ATTRS_56 and ATTRS_90.
     */
    public static final int[] ATTRS_143 = {
            0x010100d0, 0x010100f2, 0x010100f3
    };
}
