/*
 * Holds the app's fixed values: text labels, integer ids grouped by family and class level, three
 * view-type codes, and three id or name lists reached through static getters. Code elsewhere reads
 * the constants directly. Each list starts empty, and its getter fills it with hard-coded values
 * the first time it finds it empty, then returns that same list object on every call. The list
 * fillers use number literals, not the constants above, so changing a constant does not change any
 * list. Most fields are static final primitives or Strings set from literals, so the compiler
 * copies their values into the classes that use them, and changing one means rebuilding those
 * classes too.
 */
package letest.ncertbooks.utils;

import java.util.ArrayList;

public class Constants {
    /**
     * Pairs with the label on the next line. 1111111 is larger than every other id in this class
     * except the three nine-digit MCQ_TEST_CLASS_10, _10_12 and _12 values.
     */
    public static final int miscellaneousId = 1111111;
    public static final String miscellaneous = "Miscellaneous";

    /**
     * Unlike the space-separated labels below, this text is exactly the field name in lower case
     * with underscores. Any code that matches on it must use this exact string.
     */
    public static final String ll_hc_verma_solution = "ll_hc_verma_solution";

    /**
     * Label strings are compared character for character when String.equals is used, so case and
     * spacing matter. For example, RDSHARMASOLUTION is all upper case while the others are mixed
     * case.
     */
    public static final String rs_agarwal_solution = "RS Agarwal Solution";
    public static final String DK_GOEL_SOLUTION = "DK Goel Solution";
    public static final String TS_GREWAL_SOLUTION = "TS Grewal Solution";
    public static final String TR_JAIN_SOLUTION = "TR Jain Solution";
    public static final String lakshmir_singh = "Lakshmir Singh & Manjeet Kaur Solution";
    /**
     * 998 sits between RSAGARWALSOLUTION (996) and CBSEPERERID (997), which are declared further
     * down, so these three small ids form one consecutive run.
     */
    public static final int LakshmirSingh = 998;
    /**
     * 2090 is followed by UP12CLASS (2091) and UP10CLASS (2092) further down, giving a parent
     * value with two per-class values after it.
     */
    public static final int PREVIOUS_YEAR_PAPER_UP = 2090;
    public static final String SAMPLEPAPER = "Sample Paper";
    public static final String CBSE_PAPER = "CBSE Previous Year Question Paper";
    public static final String VALUE_BASED_QUESTIONS = "Value Based Questions";
    public static final String RDSHARMASOLUTION = "RD SHARMA SOLUTION";
    public static final String NCERTSOLUTIONENGLISH = "NCERT Solution English";
    public static final String NCERTNOTES = "NCERT Notes";
    public static final String DOWNLOAD_ERROR_MESSAGE = "No Files Downloaded.";
    public static final String NCERT_EXEMPLAR_BOOKS = "NCERT Exemplar Books";
    public static final String NCERT_EXEMPLAR_SOLUTION = "NCERT Exemplar Solution";
    public static final String CBSE_SYLLABUS = "CBSE Syllabus";
    public static final String NCERTBOOKS = "NCERT Books";
    /**
     * This label and the next one are the two opposite choices of a show-all versus
     * downloaded-only toggle, so they must stay distinct strings.
     */
    public static final String ALL_FILES_MESSAGE = "Show All Files";
    public static final String DOWNLOAD_MESSAGE = "Show Only Downloaded Files";
    /**
     * Holds a single name with no path separator, so it forms one path component rather than a
     * full path.
     */
    public static final String downloadDirectory = "NCERTBOOKS_DOWNLOADS";
    public static final String LOGIN_MIGRATION = "ncert_login_migration";
    /**
     * RS Agarwal ids are not in sequence by class. TEN, NINE and EIGHT are 1312 to 1314 counting
     * downward by class, twelfth-class ids are 8174 and 8175, and RSAGARWALSOLUTION_11 (9066) sits
     * next to _11_MATH (9067).
     */
    public static final int RSAGARWALSOLUTION = 996;
    public static final int RSAGARWALSOLUTION_11_MATH = 9067;
    public static final int RSAGARWALSOLUTION_12 = 8175;
    public static final int RS_AGGARWAL_SOLUTION_CLASS_EIGHT = 1314;
    public static final int RS_AGGARWAL_SOLUTION_CLASS_NINE = 1313;
    public static final int RS_AGGARWAL_SOLUTION_CLASS_TEN = 1312;
    public static final int RS_AGGARWAL_SOLUTION_CLASS_TWELVE = 8174;
    /**
     * The RD Sharma ids run 790 (parent), 792 (XII), 795 (XI) and 796 (TEN), and then jump to 1306
     * (NINE) and 1308 (EIGHT).
     */
    public static final int RDSHARMASOLUTIONId = 790;
    public static final int RDSHARMASOLUTIONId_Class_XII = 792;
    public static final int RDSHARMASOLUTIONId_Class_XI = 795;
    public static final int RD_SHARMA_SOLUTION_CLASS_EIGHT = 1308;
    public static final int RD_SHARMA_SOLUTION_CLASS_NINE = 1306;
    public static final int RD_SHARMA_SOLUTION_CLASS_TEN = 796;
    /**
     * Holds 4682, the same value as IIT_PERVIOUS_YEAR_PAPER, so an equality test on an id cannot
     * tell the two names apart.
     */
    public static final int jeePreviousYearPaper = 4682;
    /**
     * Holds 6002, the same value as PERVIOUS_YEAR_PAPER_2019_2015.
     */
    public static final int PREVIOUS_PAPER_Id = 6002;
    public static final int NSO = 10312;
    public static final int KVPY = 10186;
    public static final int NTSE = 10021;
    /**
     * This field and the next hold the same 8433. An id comparison treats them as one value, and a
     * switch cannot list both as case labels because Java rejects duplicate case constants.
     */
    public static final int DC_Pandey_CLASS_XI = 8433;
    public static final int DC_Pandey_CLASS_TWELVE = 8433;
    public static final int DC_Pandey = 8432;
    public static final int GeographyVoyage = 14327;
    /**
     * "final static" means the same as "static final"; the modifier order has no effect.
     */
    public final static int SAMPLE_PAPER_ID = 5978;
    /**
     * Holds 5954, the same value as ID_VALUE_BASED_QUESTIONS_HINDI.
     */
    public static final int IMPORTANT_QUESTION_ID = 5954;
    /**
     * Two parallel English sets follow. This one runs 8393 to 8398, and the set whose names end in
     * an underscore runs 7643 to 7648. In each set the parent comes first, then XII, XI, TEN, NINE
     * and EIGHT in consecutive order. Only the trailing underscore tells the two names apart, so
     * pick carefully.
     */
    public static final int NCERT_ENGLISH_NEW_BOOK_Id = 8393;
    public static final int NCERTEnglishId_Class_XII_NEW_ENGLISH = 8394;
    public static final int NCERTEnglishId_Class_XI_NEW_ENGLISH = 8395;
    public static final int NCERT_BOOKS_CLASS_TEN_NEW_ENGLISH = 8396;
    public static final int NCERT_BOOKS_CLASS_NINE_NEW_ENGLISH = 8397;
    public static final int NCERT_BOOKS_CLASS_EIGHT_NEW_ENGLISH = 8398;
    public static final int NCERT_ENGLISH_NEW_BOOK_Id_ = 7643;
    public static final int NCERTEnglishId_Class_XII_NEW_ENGLISH_ = 7644;
    public static final int NCERTEnglishId_Class_XI_NEW_ENGLISH_ = 7645;
    public static final int NCERT_BOOKS_CLASS_TEN_NEW_ENGLISH_ = 7646;
    public static final int NCERT_BOOKS_CLASS_NINE_NEW_ENGLISH_ = 7647;
    public static final int NCERT_BOOKS_CLASS_EIGHT_NEW_ENGLISH_ = 7648;
    /**
     * The Hindi sets use the same layout: 8406 to 8411, and 7699 to 7704 for the
     * underscore-suffixed names.
     */
    public static final int NCERT_HINDI_NEW_BOOK_Id = 8406;
    public static final int NCERTEnglishId_Class_XII_NEW_HINDI = 8407;
    public static final int NCERTEnglishId_Class_XI_NEW_HINDI = 8408;
    public static final int NCERT_BOOKS_CLASS_TEN_NEW_HINDI = 8409;
    public static final int NCERT_BOOKS_CLASS_NINE_NEW_HINDI = 8410;
    public static final int NCERT_BOOKS_CLASS_EIGHT_NEW_HINDI = 8411;
    public static final int NCERT_HINDI_NEW_BOOK_Id_ = 7699;
    public static final int NCERTEnglishId_Class_XII_NEW_HINDI_ = 7700;
    public static final int NCERTEnglishId_Class_XI_NEW_HINDI_ = 7701;
    public static final int NCERT_BOOKS_CLASS_TEN_NEW_HINDI_ = 7702;
    public static final int NCERT_BOOKS_CLASS_NINE_NEW_HINDI_ = 7703;
    public static final int NCERT_BOOKS_CLASS_EIGHT_NEW_HINDI_ = 7704;
    /**
     * The Urdu sets use the same layout, 8419 to 8424. The underscore-suffixed set starts at 7874
     * and then skips to 7876, so its numbering is not fully consecutive.
     */
    public static final int NCERT_URDU_NEW_BOOK_Id = 8419;
    public static final int NCERTEnglishId_Class_XII_NEW_URDU = 8420;
    public static final int NCERTEnglishId_Class_XI_NEW_URDU = 8421;
    public static final int NCERT_BOOKS_CLASS_TEN_NEW_URDU = 8422;
    public static final int NCERT_BOOKS_CLASS_NINE_NEW_URDU = 8423;
    public static final int NCERT_BOOKS_CLASS_EIGHT_NEW_URDU = 8424;
    public static final int NCERT_URDU_NEW_BOOK_Id_ = 7874;
    public static final int NCERTEnglishId_Class_XII_NEW_URDU_ = 7876;
    public static final int NCERTEnglishId_Class_XI_NEW_URDU_ = 7877;
    public static final int NCERT_BOOKS_CLASS_TEN_NEW_URDU_ = 7878;
    public static final int NCERT_BOOKS_CLASS_NINE_NEW_URDU_ = 7879;
    public static final int NCERT_BOOKS_CLASS_EIGHT_NEW_URDU_ = 7880;
    /**
     * The Xamidea parent is 8209, followed by TEN (8210). The other class ids are 8244, 8798 and
     * 8799. All four class ids also appear literally in the getSubjects list.
     */
    public static final int Xamidea = 8209;
    public static final int Xamidea_CLASS_TWELVE = 8798;
    public static final int Xamidea_CLASS_TEN = 8210;
    public static final int Xamidea_CLASS_NINE = 8244;
    public static final int Xamidea_CLASS_EIGHT = 8799;
    /**
     * 8280 (Oswaal_CLASS_XI) also appears literally in the getSubjects list.
     */
    public static final int Oswaal = 8279;
    public static final int Oswaal_CLASS_XI = 8280;
    public static final int Frank_Solutions = 3827;
    public static final int Pre_Algebra_Algebra_Calculus_Geometry_Concepts = 3838;
    public static final int Selina_Publisher_Solutions = 3811;
    public static final int Syllabus = 3793;
    public static final int Important_Questions = 3798;
    public static final int ML_Aggarwal_solutions = 3822;
    /**
     * The Evergreen ids follow the parent in the order TEN (8203) then NINE (8204).
     */
    public static final int Evergreen_Science = 8202;
    public static final int Evergreen_Science_CLASS_NINE = 8204;
    public static final int Evergreen_Science_CLASS_TEN = 8203;
    public static final int MCQ_TEST_CLASS_TEN = 1150;
    public static final int MCQ_TEST_CLASS_NINE = 1258;
    public static final int MCQ_TEST_CLASS_EIGHT = 1275;
    /**
     * These three nine-digit values are far above every other id here but still fit in an int,
     * whose maximum is 2,147,483,647.
     */
    public static final int MCQ_TEST_CLASS_10 = 967555999;
    public static final int MCQ_TEST_CLASS_10_12 = 966555999;
    public static final int MCQ_TEST_CLASS_12 = 968555999;
    /**
     * Together with NCERTEnglishId (387), NCERTHindiId (388), NCERTUrduId (389) and the XII and XI
     * ids (390, 391) declared further down, these three complete one consecutive run from 387 to
     * 394.
     */
    public static final int NCERT_BOOKS_CLASS_TEN = 392;
    public static final int NCERT_BOOKS_CLASS_NINE = 393;
    public static final int NCERT_BOOKS_CLASS_EIGHT = 394;
    /**
     * CONCEPT_MAP (11683) is declared further down, and these five ids follow it in order from
     * TWELVE (11684) to EIGHT (11688).
     */
    public static final int CONCEPT_MAP_TWELVE = 11684;
    public static final int CONCEPT_MAP_ELEVEN = 11685;
    public static final int CONCEPT_MAP_TEN = 11686;
    public static final int CONCEPT_MAP_NINE = 11687;
    public static final int CONCEPT_MAP_EIGHT = 11688;
    /**
     * The parent is followed by TEN, NINE and EIGHT in ascending order: 8376, 8377, 8378.
     */
    public static final int All_In_One = 8375;
    public static final int All_In_One_CLASS_EIGHT = 8378;
    public static final int All_In_One_CLASS_NINE = 8377;
    public static final int All_In_One_CLASS_TEN = 8376;
    /**
     * The Together_With_Solution parent is 8435, with TEN at 8436 and NINE at 8437. The DC_Pandey
     * values 8432 and 8433 sit just before this block.
     */
    public static final int Together_With_Solution_CLASS_NINE = 8437;
    public static final int Together_With_Solution_CLASS_TEN = 8436;
    public static final int Together_With_Solution = 8435;
    /**
     * The parent is 7101, and the class ids follow from XII (7102) down to IX (7105). The
     * lab-manual group below has the same shape, with its parent CBSE_LAB_Manual (7130) declared
     * further down.
     */
    public static final int CBSE_Marks_Wise_Question = 7101;
    public static final int CBSE_Marks_Wise_Question_Class_XII = 7102;
    public static final int CBSE_Marks_Wise_Question_Class_XI = 7103;
    public static final int CBSE_Marks_Wise_Question_Class_X = 7104;
    public static final int CBSE_Marks_Wise_Question_Class_IX = 7105;
    public static final int CBSE_LAB_Manual_Class_XII = 7131;
    public static final int CBSE_LAB_Manual_Class_XI = 7132;
    public static final int CBSE_LAB_Manual_Class_X = 7133;
    public static final int CBSE_LAB_Manual_Class_IX = 7134;
    /**
     * The HOTS parent is 7059, and the class ids climb from XII (7060) to class 8 (7064) as the
     * class level falls.
     */
    public static final int CBSE_HOTS_Question = 7059;
    public static final int CBSE_HOTS_Question_CLASS_8 = 7064;
    public static final int CBSE_HOTS_Question_Class_IX = 7063;
    public static final int CBSE_HOTS_Question_Class_X = 7062;
    public static final int CBSE_HOTS_Question_Class_XI = 7061;
    public static final int CBSE_HOTS_Question_Class_XII = 7060;
    public static final int DATABASE_MIGRATION_VERSION = 17;
    /**
     * The revision-notes parent is 7079, with XII through IX at 7080 to 7083.
     */
    public static final int CBSE_Revision_Notes = 7079;
    public static final int CBSE_Revision_Notes_Class_IX = 7083;
    public static final int CBSE_Revision_Notes_Class_X = 7082;
    public static final int CBSE_Revision_Notes_Class_XI = 7081;
    public static final int CBSE_Revision_Notes_Class_XII = 7080;
    /**
     * This group has class ids for XII and X only, at 7162 and 7163.
     */
    public static final int CBSE_Exam_Paper_Analysis = 7161;
    public static final int CBSE_Exam_Paper_Analysis_Class_XII = 7162;
    public static final int CBSE_Exam_Paper_Analysis_Class_X = 7163;
    public static final int CBSE_Important_Info = 7315;
    /**
     * The parent is 6315, XII is 6317 and X is 6335, so these ids are not adjacent.
     */
    public static final int CBSE_Toppers_Answer_Sheets = 6315;
    public static final int CBSE_Toppers_Answer_Sheets_Class_X = 6335;
    public static final int CBSE_Toppers_Answer_Sheets_Class_XII = 6317;
    public static final int PHYSICS_DPP = 6099;
    public static final int I_E_IRODOV = 6110;
    public static final int ISC_JAYANTI_SENGUPTA = 11788;
    /**
     * Holds 11788, the same value as the field directly above, so comparisons cannot separate
     * them.
     */
    public static final int BOOKS_Oxford = 11788;
    public static final int BOOKS_ICSE_3 = 8165;
    public static final int BOOKS_ICSE_2 = 8158;
    public static final int BOOKS_ICSE_1 = 8146;
    public static final int ICSE_SAMPLE_PAPERID = 2837;
    public static final int MATH_DPP = 6070;
    public static final int IMO = 10268;

    /**
     * The chapter-wise test paper ids are 11946 (CHAPTER_WISE_TEST_PAPER), 11947, 11948 and 11949.
     * The Eleven id, 12535, lies outside that block.
     */
    public static final int ChapterwiseTestPaperTen = 11948;
    public static final int ChapterwiseTestPaperElevenTweleve = 11947;
    public static final int ChapterwiseTestPaper = 11949;
    public static final int ChapterwiseTestPaperEleven = 12535;
    public static final int CHAPTER_WISE_TEST_PAPER = 11946;
    public static final int CONCEPT_MAP = 11683;

    /**
     * All three chemistry ids (6097, 6098, 6093) also appear as literals in the
     * getclassWithoutSubjects list.
     */
    public static final int Chemistry_Organic = 6097;
    public static final int Chemistry_Physical = 6098;
    public static final int Chemistry_Inorganic = 6093;

    public static final int ADSCHECKPOS = 6;

    public static final int IIT_CHEMISTRY = 4548;
    public static final int IIT_CHEMISTRY_NOTES = 4549;
    public static final int IIT_MATHS = 4541;
    public static final int IIT_MATHS_NOTES = 4542;
    public static final int IIT_PHYSICS = 4517;
    public static final int IIT_PHYSICS_MCQ = 4519;
    public static final int IIT_PHYSICS_NOTES = 4518;
    public static final int JEE_CHEMISTRY = 7039;
    public static final int JEE_PHYSICS = 7038;
    public static final int JEE_MATH = 7037;
    public static final int JEE_MCQ_TEST = 4742;
    public static final int NEET_BIOLOGY = 4555;
    public static final int NEET_BIOLOGY_NOTES = 4556;
    public static final int NEET_CHEMISTRY = 4667;
    public static final int NEET_CHEMISTRY_NOTES = 4668;
    public static final int NEET_CH_PYP_BIO = 7043;
    public static final int NEET_CH_PYP_CHEMISTRY = 7042;
    public static final int NEET_CH_PYP_PHYSICS = 7041;
    public static final int NEET_PHYSICS = 4614;
    public static final int NEET_PHYSICS_NOTES = 4615;
    public static final int IIT_IMPORTANT_INFO = 4952;
    /**
     * Holds 4742, the same value as JEE_MCQ_TEST. The next field equals jeePreviousYearPaper
     * (4682).
     */
    public static final int IIT_MCQ_TEST = 4742;
    public static final int IIT_PERVIOUS_YEAR_PAPER = 4682;
    public static final int NEET_IMPORTANT_INFO = 4951;
    public static final int NEET_MCQ_TEST = 4747;
    public static final int NEET_PERVIOUS_YEAR_PAPER = 4707;
    /**
     * Holds 6296, which is shared by four names: this one, CBSE_PYP_2014_2007_ID,
     * PERVIOUS_YEAR_PAPER and PERVIOUS_YEAR_PAPER_2014_2007.
     */
    public static final int CBSE_ = 6296;

    public static final int NCERT_SOLUTIONS_CLASS_TEN = 508;
    public static final int NCERT_SOLUTIONS_CLASS_NINE = 509;
    public static final int NCERT_SOLUTIONS_CLASS_EIGHT = 510;
    /**
     * NCERT_NOTES_Id and NCERT_Hindi_Notes both hold 2774. NCERTNOTESID on the next line holds a
     * different value, 1002, despite its similar name.
     */
    public static final int NCERT_NOTES_Id = 2774;
    public static final int NCERTNOTESID = 1002;
    public static final int NCERT_Hindi_Notes = 2774;
    /**
     * The three English solution ids (505 to 507) and NCERT_SOLUTIONS_CLASS_TEN to EIGHT (508 to
     * 510) form one consecutive run.
     */
    public static final int NCERTSOLUCTIONENGLISHId = 505;
    public static final int NCERTSOLUCTIONENGLISHId_Class_XII = 506;
    public static final int NCERTSOLUCTIONENGLISHId_Class_XI = 507;
    public static final int NCERTNOTESID_Class_XI = 1465;
    public static final int NCERTNOTESID_Class_XII = 1011;
    public static final int NCERTEnglishId_Class_XII = 390;
    public static final int NCERTEnglishId_Class_XI = 391;
    public static final int NCERTUrduId = 389;
    /**
     * NCERTHindiSOLUTION and NCERT_Solution_Hindi both hold 5657.
     */
    public static final int NCERTHindiSOLUTION = 5657;
    public static final int PERVIOUS_YEAR_PAPER_2019_2015 = 6002;
    public static final int NCERTHindiId = 388;
    public static final int NCERT_Solution_Hindi = 5657;
    /**
     * 1001 sits between SAMPLEPAPERID (1000) and NCERTNOTESID (1002).
     */
    public static final int NCERTMCQId = 1001;
    public static final int NCERT_HINDI_MCQId = 1972;

    public static final int LAKHMIR_MANJIT_SOLUTION_CLASS_EIGHT = 8192;


    public static final int CBSEPERERID = 997;
    public static final int MCQ_TEST_CLASS_11_12 = 9999;
    /**
     * The parent is 4925 and XI_XII is 4926, which is also in the getSubjects list. Then 4927 is
     * shared by CLASS_11_12 and CLASS_TEN, followed by NINE (4928) and EIGHT (4929).
     */
    public static final int Competative_Exam = 4925;
    public static final int Competative_Exam_CLASS_XI_XII = 4926;
    public static final int COMPETITIVE_EXAM_CLASS_11_12 = 4927;
    public static final int COMPETITIVE_EXAM_CLASS_TEN = 4927;
    public static final int COMPETITIVE_EXAM_CLASS_NINE = 4928;
    public static final int COMPETITIVE_EXAM_CLASS_EIGHT = 4929;
    /**
     * These per-class syllabus ids (2679 to 2681) continue the ID_CBSE_SYLLABUS run (2676 to 2678)
     * declared further down. 2676 also appears in getclassWithoutSubjects.
     */
    public static final int CBSE_SYLLABUS_CLASS_TEN = 2679;
    public static final int CBSE_SYLLABUS_CLASS_NINE = 2680;
    public static final int CBSE_SYLLABUS_CLASS_EIGHT = 2681;
    /**
     * 802 also appears literally as the first entry of getclassWithoutSubjects, so changing this
     * constant does not update that list.
     */
    public static final int HCVERMASOLUTIONId = 802;
    public static final int HCVERMASOLUTIONId_Class_XII = 803;
    public static final int HCVERMASOLUTIONId_Class_XI = 804;
    /**
     * The TEN, NINE and EIGHT ids (1007, 1341, 8192) are scattered, with EIGHT declared further
     * up.
     */
    public static final int LAKHMIR_MANJIT_SOLUTION_CLASS_TEN = 1007;
    public static final int LAKHMIR_MANJIT_SOLUTION_CLASS_NINE = 1341;
    public static final int NCERT_NOTES_CLASS_TEN = 1473;
    public static final int NCERT_NOTES_CLASS_NINE = 1476;
    public static final int NCERT_NOTES_CLASS_EIGHT = 1479;
    /**
     * The sample paper parent is 1000, XII is 1009, XI is 1575 and TEN is 1378. NINE and EIGHT
     * follow at 1576 and 1577.
     */
    public static final int SAMPLEPAPERID = 1000;
    public static final int SAMPLEPAPERID_Class_XI = 1575;
    public static final int SAMPLEPAPERID_Class_XII = 1009;
    public static final int SAMPLE_PAPERS_CLASS_TEN = 1378;
    public static final int SAMPLE_PAPERS_CLASS_NINE = 1576;
    public static final int SAMPLE_PAPERS_CLASS_EIGHT = 1577;
    /**
     * The exemplar solution class ids step by three (2747, 2750, 2753), while the exemplar book
     * ids are 2685, 2762 and 2765.
     */
    public static final int NCERT_EXEMPLAR_SOLUTION_CLASS_TEN = 2747;
    public static final int NCERT_EXEMPLAR_SOLUTION_CLASS_NINE = 2750;
    public static final int NCERT_EXEMPLAR_SOLUTION_CLASS_EIGHT = 2753;
    public static final int NCERT_EXEMPLAR_BOOKS_CLASS_TEN = 2685;
    public static final int NCERT_EXEMPLAR_BOOKS_CLASS_NINE = 2762;
    public static final int NCERT_EXEMPLAR_BOOKS_CLASS_EIGHT = 2765;
    public static final int RSAGARWALSOLUTION_11 = 9066;
    /**
     * These three ids (2692 to 2694) and ID_VALUE_BASED_QUESTIONS with its XII and XI ids (2689 to
     * 2691) form one run from 2689 to 2694.
     */
    public static final int VALUE_BASED_QUESTIONS_CLASS_EIGHT = 2694;
    public static final int VALUE_BASED_QUESTIONS_CLASS_NINE = 2693;
    public static final int VALUE_BASED_QUESTIONS_CLASS_TEN = 2692;

    public static final int UP12CLASS = 2091;
    public static final int UP10CLASS = 2092;

    public static final int CBSE_PYP_2014_2007_ID = 6296;
    public static final int CBSE_PYP_CHAP_WISE = 6828;
    public static final int PREVIOUS_YEAR_PAPER_CLASS_TEN = 1429;
    public static final int Previous_Year_Paper_ID = 2814;
    /**
     * This field is not final, so it is not a compile-time constant. It can be reassigned while
     * the app runs, it is read at run time rather than copied into other classes, and it cannot be
     * used as a switch case label.
     */
    public static int Previous_Year_Question_Papers = 2305;

    public static final int PERVIOUS_YEAR_PAPER = 6296;

    public static final int PERVIOUS_YEAR_PAPER_2014_2007 = 6296;

    public static final int NCERTEnglishId =387 ;

    /**
     * The DK Goel, TS Grewal and TR Jain ids are interleaved within 2661 to 2674 rather than
     * grouped by book.
     */
    public static final int ID_DK_GOEL_SOLUTION = 2668;
    public static final int ID_DK_GOEL_SOLUTION_Class_XI = 2671;

    public static final int ID_TS_GREWAL_SOLUTION = 2661;
    public static final int ID_TS_GREWAL_SOLUTION_Class_XI= 2665;
    public static final int ID_TS_GREWAL_SOLUTION_Class_XII = 2662;

    public static final int ID_TR_JAIN_SOLUTION = 2669;
    public static final int ID_TR_JAIN_SOLUTION_Class_XI = 2674;

    public static final int ID_VALUE_BASED_QUESTIONS = 2689;
    public static final int ID_VALUE_BASED_QUESTIONS_Class_XI = 2691;
    public static final int ID_VALUE_BASED_QUESTIONS_Class_XII = 2690;
    public static final int ID_VALUE_BASED_QUESTIONS_HINDI = 5954;

    /**
     * The English exemplar book parent is 2651, XII is 2652 and XI is 2659. The Hindi id is 2688.
     */
    public static final int ID_NCERT_EXEMPLAR_BOOKS_ENGLISH = 2651;
    public static final int ID_NCERT_EXEMPLAR_BOOKS_ENGLISH_Class_XI= 2659;
    public static final int ID_NCERT_EXEMPLAR_BOOKS_ENGLISH_Class_XII= 2652;
    public static final int ID_NCERT_EXEMPLAR_BOOKS_HINDI= 2688;

    /**
     * The exemplar solution parent is 2736, XII is 2737 and XI is 2742.
     */
    public static final int ID_NCERT_EXEMPLAR_SOLUTION= 2736;
    public static final int ID_NCERT_EXEMPLAR_SOLUTION_Class_XI= 2742;
    public static final int ID_NCERT_EXEMPLAR_SOLUTION_Class_XII= 2737;

    public static final int ID_CBSE_SYLLABUS = 2676;
    public static final int ID_CBSE_SYLLABUS_Class_XI = 2678;
    public static final int ID_CBSE_SYLLABUS_Class_XII = 2677;
    public static final int VIDEO_COURSES_SELFSTUDY_ID = 13662;

    public static final int NOTES_MARATHI_ID = 20006;
    public static final int NOTES_MARATHI_ENGLISH_ID = 16750;

    public static final int FocusOnHistory = 14328;

    public static final int TreasureTroveSolutions = 14326;

    public static final int HindiSolutions = 14329;

    /**
     * These state paper ids are final constants, unlike the PYP_ state fields further down, which
     * are not final.
     */
    public static final int PREVIOUS_YEAR_PAPER_BIHAR = 25495;

    public static final int PREVIOUS_YEAR_PAPER_MAHARASHTRA = 25468;

    public static final int PREVIOUS_YEAR_PAPER_GUJRAT= 25569;

    public static final int PREVIOUS_YEAR_PAPER_KERALA= 27352;

    public static final int PREVIOUS_YEAR_PAPER_TELANGANA= 25524;

    /**
     * The three NEET DPP ids are consecutive: physics 10849, chemistry 10850, biology 10851.
     */
    public static final int NEET_CHEMISTRY_DPP= 10850;
    public static final int NEET_PHYSICS_DPP= 10849;
    public static final int NEET_BIOLOGY_DPP= 10851;

    public static final int NEET_CHEMISTRY_DPP_TOPIC_WISE= 10883;
    public static final int NEET_CHEMISTRY_DPP_CHAPTER_WISE= 10885;

    public static final int NEET_PHYSICS_DPP_TOPIC_WISE= 10862;
    public static final int NEET_PHYSICS_DPP_CHAPTER_WISE= 10863;

    public static final int ICSE_ISC_Revision_Notes=11824;

    public static final int CBSE_LAB_Manual = 7130;

    public static final int NAVODAYA_VIDYALAYA= 10749;


    /**
     * These state ids are not final, so each can be reassigned at run time and none can serve as a
     * switch case label.
     */
    public static int PYP_MADHYA_PRADESH = 25298;
    public static int PYP_WEST_BENGAL = 25645;
    public static int PYP_ANDHRA = 25657;
    public static int PYP_TAMIL_NADU= 28315;
    public static int PYP_HARYANA= 27759;
    public static int PYP_KARNATAKA= 28002;
    public static int PYP_JHARKHAND= 28017;


    /**
     * The three type codes 1, 2 and 3 must stay distinct for any code that compares against them
     * to tell the types apart.
     */
    public static final int TYPE_HOME_DASHBOARD= 1;
    public static final int TYPE_OTHER= 2;
    public static final int TYPE_UP_BOARD_DASHBOARD= 3;

    /**
     * Backing list for getclassWithoutSubjects. It is empty until that getter first runs.
     */
    private static ArrayList<Integer> classWithoutSubjects =  new ArrayList<>();

    /**
     * Backing list for getHideImageForClassesActivity, filled the same way.
     */
    private static ArrayList<String> classActivityAdapterHideImage =  new ArrayList<>();

    // The lists below are filled on first access.
    public static ArrayList<Integer> getclassWithoutSubjects(){
        // Emptiness, not a separate flag, marks the list as unfilled. The first call adds 99 ids
        // and returns the list, and later calls skip the filler. The field itself is returned, so
        // any add or remove by a caller is seen by every later caller. If a caller empties the
        // list, the next call refills all 99 entries, but a partial removal is never restored.
        if(classWithoutSubjects.size()==0)
            addclassWithoutSubjects();
        return classWithoutSubjects;
    }

    /**
     * Uses the same fill-when-empty rule as the getter above and returns the shared list, which
     * holds three entries once filled.
     */
    public static ArrayList<String> getHideImageForClassesActivity(){
        if(classActivityAdapterHideImage.size()==0)
            addHideImageClassesActivity();
        return classActivityAdapterHideImage;
    }

    /**
     * Appends three dotted names; the first matches this class's own package prefix. It runs only
     * from the getter when the list is empty, which stops the names from being appended twice.
     */
    private static void addHideImageClassesActivity(){
        classActivityAdapterHideImage.add("letest.ncertbooks");
        classActivityAdapterHideImage.add("jee.iit.latest");
        classActivityAdapterHideImage.add("neet.ug.latest");
    }


    /**
     * Appends 99 literal ids in insertion order. Order does not affect contains(). Each int is
     * boxed to an Integer, so callers should compare entries with equals or contains rather than
     * ==, because all these values are above 127 and Java's Integer cache shares instances only
     * from -128 to 127.
     */
    private static void addclassWithoutSubjects(){
        classWithoutSubjects.add(802);
        classWithoutSubjects.add(2676);
        classWithoutSubjects.add(903);
        classWithoutSubjects.add(901);
        classWithoutSubjects.add(1824);
        classWithoutSubjects.add(1825);
        classWithoutSubjects.add(1826);
        classWithoutSubjects.add(1827);
        classWithoutSubjects.add(1831);
        classWithoutSubjects.add(1832);
        classWithoutSubjects.add(1833);
        classWithoutSubjects.add(1834);
        classWithoutSubjects.add(1835);
        classWithoutSubjects.add(3794);
        classWithoutSubjects.add(3795);
        classWithoutSubjects.add(3796);
        classWithoutSubjects.add(3797);
        classWithoutSubjects.add(4683);
        classWithoutSubjects.add(4685);
        classWithoutSubjects.add(4686);
        classWithoutSubjects.add(4687);
        classWithoutSubjects.add(4688);
        classWithoutSubjects.add(4689);
        classWithoutSubjects.add(4690);
        classWithoutSubjects.add(4691);
        classWithoutSubjects.add(4692);
        classWithoutSubjects.add(4693);
        classWithoutSubjects.add(4694);
        classWithoutSubjects.add(4695);
        classWithoutSubjects.add(4696);
        classWithoutSubjects.add(4709);
        classWithoutSubjects.add(4711);
        classWithoutSubjects.add(4713);
        classWithoutSubjects.add(4714);
        classWithoutSubjects.add(4715);
        classWithoutSubjects.add(4716);
        classWithoutSubjects.add(4717);
        classWithoutSubjects.add(4718);
        classWithoutSubjects.add(4720);
        classWithoutSubjects.add(4721);
        classWithoutSubjects.add(4722);
        classWithoutSubjects.add(4723);
        classWithoutSubjects.add(4724);
        classWithoutSubjects.add(5425);
        classWithoutSubjects.add(5424);
        classWithoutSubjects.add(6100);
        classWithoutSubjects.add(6101);
        classWithoutSubjects.add(6093);
        classWithoutSubjects.add(6097);
        classWithoutSubjects.add(6098);
        classWithoutSubjects.add(6071);
        classWithoutSubjects.add(6072);
        classWithoutSubjects.add(8083);
        classWithoutSubjects.add(9059);
        classWithoutSubjects.add(13217);
        classWithoutSubjects.add(14004);
        classWithoutSubjects.add(14005);
        classWithoutSubjects.add(14070);
        classWithoutSubjects.add(14069);
        classWithoutSubjects.add(14218);
        classWithoutSubjects.add(13978);
        classWithoutSubjects.add(14012);

        // Values after this point range up to 29403 and are not in numeric order, so any lookup
        // must scan or use contains() rather than assume the list is sorted.
        classWithoutSubjects.add(25150);
        classWithoutSubjects.add(14075);
        classWithoutSubjects.add(14076);
        classWithoutSubjects.add(14107);

        classWithoutSubjects.add(14043);
        classWithoutSubjects.add(13949);
        classWithoutSubjects.add(13946);
        classWithoutSubjects.add(14054);
        classWithoutSubjects.add(14055);

        // These four ids (7045, 7047, 7048, 7049) skip 7046, which is not in the list.
        classWithoutSubjects.add(7045);
        classWithoutSubjects.add(7047);
        classWithoutSubjects.add(7048);
        classWithoutSubjects.add(7049);

        classWithoutSubjects.add(14087);
        classWithoutSubjects.add(14094);
        classWithoutSubjects.add(14018);

        // 25642 to 25644 sit just below PYP_WEST_BENGAL (25645), but the list holds them as
        // literals, so reassigning that field changes nothing here.
        classWithoutSubjects.add(25644);
        classWithoutSubjects.add(25642);
        classWithoutSubjects.add(25643);


        classWithoutSubjects.add(24732);
        classWithoutSubjects.add(24731);

        classWithoutSubjects.add(13972);

        classWithoutSubjects.add(29403);
        classWithoutSubjects.add(24449);
        classWithoutSubjects.add(14106);

        // The last twelve entries come mostly in adjacent pairs, such as 13954 and 13955 or 14023
        // and 14024, with 13967 and 13970 as the exception. Each pair is added larger-first or
        // smaller-first as written.
        classWithoutSubjects.add(13955);
        classWithoutSubjects.add(13954);
        classWithoutSubjects.add(14066);
        classWithoutSubjects.add(14067);
        classWithoutSubjects.add(13970);
        classWithoutSubjects.add(13967);
        classWithoutSubjects.add(14098);
        classWithoutSubjects.add(14099);
        classWithoutSubjects.add(13935);
        classWithoutSubjects.add(13934);
        classWithoutSubjects.add(14024);
        classWithoutSubjects.add(14023);
    }

    /**
     * Backing list for getSubjects. It is empty until that getter first runs, just like the two
     * lists above.
     */
    private static ArrayList<Integer> subjectHasSubjects =  new ArrayList<>();

    /**
     * Fills the list once with 35 ids when it is found empty and returns the same shared list
     * afterwards, so any caller changes persist.
     */
    public static ArrayList<Integer> getSubjects(){
        if(subjectHasSubjects.size()==0)
            addSubjectHasSubjects();
        return subjectHasSubjects;
    }

    /**
     * Appends 35 literal ids. Several equal constants declared above: 4926
     * (Competative_Exam_CLASS_XI_XII), the four Xamidea class ids, 8280 (Oswaal_CLASS_XI), 10186
     * (KVPY) and 10021 (NTSE). Because these are literals, editing those constants does not update
     * this list.
     */
    private static void addSubjectHasSubjects(){
        subjectHasSubjects.add(3869);
        subjectHasSubjects.add(3861);
        subjectHasSubjects.add(3843);
        subjectHasSubjects.add(3883);
        subjectHasSubjects.add(3884);
        subjectHasSubjects.add(3940);
        subjectHasSubjects.add(3885);
        subjectHasSubjects.add(3886);
        subjectHasSubjects.add(3887);
        subjectHasSubjects.add(3888);
        subjectHasSubjects.add(4926);

        // This block of thirteen ids lies between 7135 and 7302 and is not in ascending order;
        // 7204, 7242 and 7252 come after 7302.
        subjectHasSubjects.add(7135);
        subjectHasSubjects.add(7148);
        subjectHasSubjects.add(7171);
        subjectHasSubjects.add(7174);
        subjectHasSubjects.add(7197);
        subjectHasSubjects.add(7255);
        subjectHasSubjects.add(7260);
        subjectHasSubjects.add(7285);
        subjectHasSubjects.add(7294);
        subjectHasSubjects.add(7302);
        subjectHasSubjects.add(7204);
        subjectHasSubjects.add(7242);
        subjectHasSubjects.add(7252);

        subjectHasSubjects.add(6829);
        subjectHasSubjects.add(6915);
        // These four values are the Xamidea TWELVE, TEN, NINE and EIGHT ids. The two entries after
        // them, 8800 and 8801, match no constant in this class.
        subjectHasSubjects.add(8798);
        subjectHasSubjects.add(8210);
        subjectHasSubjects.add(8244);
        subjectHasSubjects.add(8799);
        subjectHasSubjects.add(8800);
        subjectHasSubjects.add(8801);
        subjectHasSubjects.add(8280);
        // These last two entries equal KVPY and NTSE.
        subjectHasSubjects.add(10186);
        subjectHasSubjects.add(10021);
    }



}
