/*
 * Assigns an int identifier to each view name as a public static field. Fields are declared in
 * ASCII order of their names, which puts capitals first and puts btnWithd before btn_exit_game.
 * Values rise in that same order, from 2131230723 to 2131231507. Nothing in this code depends on
 * the ordering, but keeping a new name in its sorted place keeps the list easy to scan.
 */
package app.res;

public final class ViewIds {
    /**
     * Capitalized names such as BacktoLogin sort before every lowercase one, which is why these
     * four lead the list.
     */
    public static int BacktoLogin = 2131230723;

    public static int LottieAnimation = 2131230726;

    public static int QuizContainer = 2131230729;

    public static int SpinContainer = 2131230735;

    public static int added = 2131230795;

    public static int again = 2131230798;

    public static int alreadyAccount = 2131230805;

    public static int backBtn = 2131230820;

    public static int bal = 2131230822;

    public static int bannerAd = 2131230823;

    public static int blcoins = 2131230829;

    public static int bnView = 2131230831;

    public static int btnApplyPromo = 2131230843;

    public static int btnForget = 2131230844;

    public static int btnGetCoins = 2131230845;

    public static int btnGoogleSignUp = 2131230846;

    /**
     * btnSignIn and btnSignUp differ by one in value, 2131230847 and 2131230848, so a one-letter
     * slip in the name quietly selects the neighboring id.
     */
    public static int btnSignIn = 2131230847;

    public static int btnSignUp = 2131230848;

    public static int btnSubmit = 2131230849;

    public static int btnWithd = 2131230850;

    public static int btn_exit_game = 2131230851;

    public static int cancelBtn = 2131230856;

    public static int cardScratch = 2131230858;

    /**
     * Numbered names sort as text, so cardView10, 11, 12 and 15 come before cardView2; the suffix
     * is only a label, and no cardView1, 13 or 14 is declared.
     */
    public static int cardView = 2131230859;

    public static int cardView10 = 2131230860;

    public static int cardView11 = 2131230861;

    public static int cardView12 = 2131230862;

    public static int cardView15 = 2131230863;

    public static int cardView2 = 2131230864;

    public static int cardView3 = 2131230865;

    public static int cardView4 = 2131230866;

    public static int cardView5 = 2131230867;

    public static int cardView6 = 2131230868;

    public static int cardView7 = 2131230869;

    public static int cardView8 = 2131230870;

    public static int cardView9 = 2131230871;

    public static int cashplaytext = 2131230873;

    /**
     * coin, coinpic, coins and coinsText are four distinct ids, 2131230891 to 2131230894, and coin
     * here is unrelated to DrawableIds.coin at 2131165337.
     */
    public static int coin = 2131230891;

    public static int coinpic = 2131230892;

    public static int coins = 2131230893;

    public static int coinsText = 2131230894;

    public static int congrats = 2131230898;

    public static int cons = 2131230899;

    public static int constraintLayout2 = 2131230901;

    public static int container = 2131230902;

    public static int cooldown_timer_text = 2131230908;

    public static int copyCode = 2131230910;

    public static int correct_count_text = 2131230911;

    public static int cropInside = 2131230915;

    public static int cropOutside = 2131230916;

    public static int currentQz = 2131230917;

    public static int currentSc = 2131230918;

    public static int currentSp = 2131230919;

    public static int cursorView = 2131230921;

    public static int dailyCheckIn = 2131230927;

    public static int dailyReward = 2131230928;

    public static int date = 2131230930;

    public static int dateText = 2131230931;

    public static int dont = 2131230953;

    public static int earn = 2131230963;

    public static int edtAmount = 2131230971;

    public static int edtEmail = 2131230972;

    public static int edtForget = 2131230973;

    public static int edtForgetEmail = 2131230974;

    public static int edtLogEmail = 2131230975;

    public static int edtLogPass = 2131230976;

    public static int edtMobile = 2131230977;

    public static int edtName = 2131230978;

    public static int edtPassword = 2131230979;

    /**
     * edtRefer and edtReferral, like edtForget and edtForgetEmail, are separate fields one apart
     * (2131230980 and 2131230981), so the longer name is not a variant of the shorter one.
     */
    public static int edtRefer = 2131230980;

    public static int edtReferral = 2131230981;

    /**
     * email here is 2131230983, while DrawableIds.email is 2131165378, so the two cannot stand in
     * for each other.
     */
    public static int email = 2131230983;

    public static int etPromoCode = 2131230993;

    public static int exit = 2131230994;

    public static int fetchImage = 2131230999;

    public static int gameSurface = 2131231016;

    public static int getCoins = 2131231017;

    public static int getoffer = 2131231018;

    public static int gif_image_view = 2131231021;

    public static int googleSignIn = 2131231024;

    public static int gridLayout = 2131231027;

    public static int gridLayout2 = 2131231028;

    public static int historyCoins = 2131231036;

    public static int historyRecy = 2131231037;

    /**
     * As with cardView, text sorting puts imageView10 through imageView19 before imageView2; there
     * is no imageView1, 7, 18 or 22, so the suffixes are not a count.
     */
    public static int imageView = 2131231050;

    public static int imageView10 = 2131231051;

    public static int imageView11 = 2131231052;

    public static int imageView12 = 2131231053;

    public static int imageView13 = 2131231054;

    public static int imageView14 = 2131231055;

    public static int imageView15 = 2131231056;

    public static int imageView16 = 2131231057;

    public static int imageView17 = 2131231058;

    public static int imageView19 = 2131231059;

    public static int imageView2 = 2131231060;

    public static int imageView20 = 2131231061;

    public static int imageView21 = 2131231062;

    public static int imageView23 = 2131231063;

    public static int imageView24 = 2131231064;

    public static int imageView25 = 2131231065;

    public static int imageView26 = 2131231066;

    public static int imageView3 = 2131231067;

    public static int imageView4 = 2131231068;

    public static int imageView5 = 2131231069;

    public static int imageView6 = 2131231070;

    public static int imageView8 = 2131231071;

    public static int imageView9 = 2131231072;

    public static int integratedProgressBar = 2131231077;

    /**
     * loadingDialog comes before loading_spinner because D sorts before an underscore in ASCII,
     * and a name comes before any longer name it begins, as logout does before logout_button.
     */
    public static int loadingDialog = 2131231098;

    public static int loading_spinner = 2131231099;

    public static int logo = 2131231100;

    public static int logout = 2131231101;

    public static int logout_button = 2131231102;

    public static int main = 2131231105;

    public static int marqueeMessage = 2131231107;

    public static int msg_note = 2131231144;

    public static int msg_note_eng = 2131231145;

    public static int nav_home = 2131231170;

    public static int nav_profile = 2131231171;

    /**
     * nav_wallet, 2131231172, is a different id from wallet, 2131231487, even though both names
     * are declared here, so choose by exact spelling.
     */
    public static int nav_wallet = 2131231172;

    public static int no = 2131231184;

    public static int notFoundTxt = 2131231190;

    public static int note = 2131231191;

    public static int offerImage = 2131231196;

    /**
     * option1 to option4 are consecutive here, 2131231216 to 2131231219. Code that adds 0 to 3 to
     * option1 would rely on that run, while reading each field by name does not.
     */
    public static int option1 = 2131231216;

    public static int option2 = 2131231217;

    public static int option3 = 2131231218;

    public static int option4 = 2131231219;

    public static int pager = 2131231225;

    public static int payMethod = 2131231234;

    /**
     * payMethod and payMethods differ only by a final s and by one in value, 2131231234 and
     * 2131231235.
     */
    public static int payMethods = 2131231235;

    public static int payStatus = 2131231236;

    public static int paymentDt = 2131231237;

    public static int paymentIcon = 2131231238;

    public static int pieView = 2131231241;

    public static int popup_message = 2131231243;

    public static int popup_title = 2131231244;

    public static int privacyPolicy = 2131231249;

    public static int profileEmail = 2131231251;

    public static int profileimage = 2131231252;

    public static int profilename = 2131231253;

    public static int progressBar = 2131231254;

    public static int progressPercentage = 2131231255;

    public static int progress_text = 2131231260;

    public static int question = 2131231262;

    public static int question_count_text = 2131231263;

    public static int question_image = 2131231264;

    public static int quizCard = 2131231265;

    public static int quiztimer = 2131231266;

    public static int rateUs = 2131231268;

    public static int rate_now_button = 2131231269;

    public static int recyPaytm = 2131231272;

    public static int redeem = 2131231273;

    /**
     * redeem, redeemAmountBtn, redeemCode and redeemCodeEditText run from 2131231273 to
     * 2131231276, and redeemCode and redeemCodeEditText are separate ids despite their shared
     * stem.
     */
    public static int redeemAmountBtn = 2131231274;

    public static int redeemCode = 2131231275;

    public static int redeemCodeEditText = 2131231276;

    public static int refer = 2131231277;

    public static int referCode = 2131231278;

    public static int relativeLayout = 2131231279;

    public static int remove = 2131231280;

    public static int result = 2131231283;

    public static int retry = 2131231284;

    public static int rootLayout = 2131231291;

    public static int rupeetext = 2131231294;

    /**
     * scoreTextView, 2131231299, and score_text, 2131231300, are two ids for differently spelled
     * names; a capital T sorts before an underscore, which sets their order.
     */
    public static int scoreTextView = 2131231299;

    public static int score_text = 2131231300;

    public static int scratchCoin = 2131231301;

    public static int scratchOverlayImage = 2131231302;

    public static int scratchTime = 2131231303;

    public static int scratch_view = 2131231304;

    public static int scrollView2 = 2131231310;

    public static int share = 2131231325;

    public static int shareBtn = 2131231326;

    public static int signUp = 2131231333;

    public static int spinBtn = 2131231346;

    public static int spinCard = 2131231347;

    public static int spintimer = 2131231348;

    public static int swipe_refresh = 2131231372;

    public static int tab = 2131231373;

    public static int tapsRemainingTextView = 2131231388;

    public static int telegram = 2131231389;

    public static int termsAndConditions = 2131231390;

    /**
     * textView numbering has no 1, 15, 19, 21, 23 or 28, and text sorting puts textView10 to
     * textView18 before textView2, so use the exact field and never a computed suffix.
     */
    public static int textView = 2131231398;

    public static int textView10 = 2131231399;

    public static int textView11 = 2131231400;

    public static int textView12 = 2131231401;

    public static int textView13 = 2131231402;

    public static int textView14 = 2131231403;

    public static int textView16 = 2131231404;

    public static int textView17 = 2131231405;

    public static int textView18 = 2131231406;

    public static int textView2 = 2131231407;

    public static int textView20 = 2131231408;

    public static int textView22 = 2131231409;

    public static int textView24 = 2131231410;

    public static int textView25 = 2131231411;

    public static int textView26 = 2131231412;

    public static int textView27 = 2131231413;

    public static int textView29 = 2131231414;

    public static int textView3 = 2131231415;

    public static int textView30 = 2131231416;

    public static int textView4 = 2131231417;

    public static int textView5 = 2131231418;

    public static int textView6 = 2131231419;

    public static int textView7 = 2131231420;

    public static int textView8 = 2131231421;

    public static int textView9 = 2131231422;

    public static int timer_text = 2131231433;

    public static int title = 2131231434;

    public static int toolbar = 2131231439;

    public static int toolbarTitle = 2131231440;

    /**
     * totalCoi and totalCoin are distinct, 2131231443 and 2131231444; the shorter name is not an
     * alias of the longer one.
     */
    public static int totalCoi = 2131231443;

    public static int totalCoin = 2131231444;

    public static int trLogo = 2131231446;

    public static int tranNumber = 2131231447;

    public static int transaction = 2131231448;

    public static int upiCard = 2131231464;

    public static int uploadImageButton = 2131231465;

    public static int uploadedImageView = 2131231466;

    public static int userName = 2131231468;

    public static int userProfile = 2131231469;

    /**
     * view, view2 and view4 to view8 take 2131231472 to 2131231478 one apart. There is no view3,
     * so a suffix cannot be turned into an offset.
     */
    public static int view = 2131231472;

    public static int view2 = 2131231473;

    public static int view4 = 2131231474;

    public static int view5 = 2131231475;

    public static int view6 = 2131231476;

    public static int view7 = 2131231477;

    public static int view8 = 2131231478;

    public static int wallet = 2131231487;

    public static int wheelview = 2131231491;

    public static int wonCoins = 2131231496;

    public static int wrong_count_text = 2131231500;

    public static int yes = 2131231505;

    public static int youHave = 2131231506;

    public static int yourScore = 2131231507;

    /**
     * youtube holds the last and largest value here, 2131231508.
     */
    public static int youtube = 2131231508;

    /**
     * Private and empty, so the class cannot be instantiated from outside.
     */
    private ViewIds() {}
}
