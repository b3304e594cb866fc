package com.valsavio.jcomposecountrycodepicker;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ac = 2131165341;

    public static final int ad = 2131165342;

    public static final int ae = 2131165343;

    public static final int af = 2131165344;

    public static final int ag = 2131165345;

    public static final int ai = 2131165346;

    public static final int al = 2131165347;

    public static final int am = 2131165348;

    public static final int ao = 2131165351;

    public static final int aq = 2131165352;

    public static final int ar = 2131165353;

    public static final int as = 2131165354;

    public static final int at = 2131165355;

    public static final int au = 2131165356;

    public static final int aw = 2131165359;

    public static final int ax = 2131165360;

    public static final int az = 2131165361;

    public static final int ba = 2131165362;

    public static final int bb = 2131165363;

    public static final int bd = 2131165364;

    public static final int be = 2131165365;

    public static final int bf = 2131165366;

    public static final int bg = 2131165367;

    public static final int bh = 2131165369;

    public static final int bi = 2131165370;

    public static final int bj = 2131165371;

    public static final int bl = 2131165372;

    public static final int bm = 2131165373;

    public static final int bn = 2131165374;

    public static final int bo = 2131165375;

    public static final int bq = 2131165376;

    public static final int br = 2131165377;

    public static final int bs = 2131165378;

    public static final int bt = 2131165379;

    public static final int bv = 2131165388;

    public static final int bw = 2131165389;

    public static final int by = 2131165390;

    public static final int bz = 2131165391;

    public static final int ca = 2131165392;

    public static final int cc = 2131165394;

    public static final int cd = 2131165395;

    public static final int cf = 2131165396;

    public static final int cg = 2131165397;

    public static final int ch = 2131165398;

    public static final int ci = 2131165400;

    public static final int ck = 2131165401;

    public static final int cl = 2131165402;

    public static final int cm = 2131165403;

    public static final int cn = 2131165404;

    public static final int co = 2131165405;

    public static final int cp = 2131165451;

    public static final int cr = 2131165452;

    public static final int cu = 2131165453;

    public static final int cv = 2131165454;

    public static final int cw = 2131165455;

    public static final int cx = 2131165456;

    public static final int cy = 2131165457;

    public static final int cz = 2131165458;

    public static final int de = 2131165459;

    public static final int dg = 2131165465;

    public static final int dj = 2131165466;

    public static final int dk = 2131165467;

    public static final int dm = 2131165468;

    public static final int dz = 2131165470;

    public static final int ea = 2131165471;

    public static final int ec = 2131165472;

    public static final int ee = 2131165473;

    public static final int eg = 2131165474;

    public static final int eh = 2131165475;

    public static final int er = 2131165476;

    public static final int es = 2131165477;

    public static final int esct = 2131165478;

    public static final int esga = 2131165479;

    public static final int et = 2131165480;

    public static final int eu = 2131165481;

    public static final int fi = 2131165482;

    public static final int fj = 2131165483;

    public static final int fk = 2131165484;

    public static final int fm = 2131165485;

    public static final int fo = 2131165486;

    public static final int fr = 2131165487;

    public static final int ga = 2131165489;

    public static final int gb = 2131165490;

    public static final int gbeng = 2131165491;

    public static final int gbnir = 2131165492;

    public static final int gbsct = 2131165493;

    public static final int gbwls = 2131165494;

    public static final int gd = 2131165495;

    public static final int ge = 2131165496;

    public static final int gf = 2131165497;

    public static final int gg = 2131165498;

    public static final int gh = 2131165499;

    public static final int gi = 2131165500;

    public static final int gl = 2131165501;

    public static final int gm = 2131165502;

    public static final int gn = 2131165503;

    public static final int gp = 2131165506;

    public static final int gq = 2131165507;

    public static final int gr = 2131165508;

    public static final int gs = 2131165509;

    public static final int gt = 2131165510;

    public static final int gu = 2131165511;

    public static final int gw = 2131165512;

    public static final int gy = 2131165513;

    public static final int hk = 2131165515;

    public static final int hm = 2131165516;

    public static final int hn = 2131165517;

    public static final int hr = 2131165518;

    public static final int ht = 2131165519;

    public static final int hu = 2131165520;

    public static final int ic = 2131165521;

    public static final int ic_do = 2131165548;

    public static final int id = 2131165619;

    public static final int ie = 2131165620;

    public static final int il = 2131165621;

    public static final int im = 2131165622;

    public static final int in = 2131165623;

    public static final int io = 2131165624;

    public static final int iq = 2131165625;

    public static final int ir = 2131165626;

    public static final int is = 2131165627;

    public static final int it = 2131165628;

    public static final int je = 2131165629;

    public static final int jm = 2131165630;

    public static final int jo = 2131165631;

    public static final int jp = 2131165632;

    public static final int ke = 2131165633;

    public static final int kg = 2131165634;

    public static final int kh = 2131165635;

    public static final int ki = 2131165636;

    public static final int km = 2131165637;

    public static final int kn = 2131165638;

    public static final int kp = 2131165639;

    public static final int kr = 2131165640;

    public static final int kw = 2131165641;

    public static final int ky = 2131165642;

    public static final int kz = 2131165643;

    public static final int la = 2131165644;

    public static final int lb = 2131165645;

    public static final int lc = 2131165646;

    public static final int li = 2131165647;

    public static final int lk = 2131165648;

    public static final int lr = 2131165652;

    public static final int ls = 2131165653;

    public static final int lt = 2131165654;

    public static final int lu = 2131165655;

    public static final int lv = 2131165656;

    public static final int ly = 2131165657;

    public static final int ma = 2131165670;

    public static final int mc = 2131165681;

    public static final int md = 2131165682;

    public static final int me = 2131165683;

    public static final int mf = 2131165693;

    public static final int mg = 2131165694;

    public static final int mh = 2131165695;

    public static final int mk = 2131165696;

    public static final int ml = 2131165697;

    public static final int mm = 2131165698;

    public static final int mn = 2131165699;

    public static final int mo = 2131165700;

    public static final int mp = 2131165701;

    public static final int mq = 2131165702;

    public static final int mr = 2131165703;

    public static final int ms = 2131165704;

    public static final int mt = 2131165705;

    public static final int mu = 2131165743;

    public static final int mv = 2131165744;

    public static final int mw = 2131165745;

    public static final int mx = 2131165746;

    public static final int my = 2131165747;

    public static final int mz = 2131165748;

    public static final int na = 2131165749;

    public static final int nc = 2131165751;

    public static final int ne = 2131165752;

    public static final int nf = 2131165754;

    public static final int ng = 2131165755;

    public static final int ni = 2131165756;

    public static final int nl = 2131165757;

    public static final int no = 2131165758;

    public static final int np = 2131165772;

    public static final int nr = 2131165773;

    public static final int nu = 2131165774;

    public static final int nz = 2131165775;

    public static final int om = 2131165776;

    public static final int pa = 2131165777;

    public static final int pe = 2131165778;

    public static final int pf = 2131165780;

    public static final int pg = 2131165781;

    public static final int ph = 2131165782;

    public static final int pk = 2131165784;

    public static final int pl = 2131165785;

    public static final int pm = 2131165790;

    public static final int pn = 2131165791;

    public static final int pr = 2131165792;

    public static final int ps = 2131165793;

    public static final int pt = 2131165794;

    public static final int pw = 2131165796;

    public static final int py = 2131165797;

    public static final int qa = 2131165798;

    public static final int re = 2131165803;

    public static final int ro = 2131165804;

    public static final int rs = 2131165805;

    public static final int ru = 2131165806;

    public static final int rw = 2131165807;

    public static final int sa = 2131165808;

    public static final int sb = 2131165809;

    public static final int sc = 2131165810;

    public static final int sd = 2131165811;

    public static final int se = 2131165812;

    public static final int sg = 2131165816;

    public static final int sh = 2131165817;

    public static final int si = 2131165818;

    public static final int sj = 2131165819;

    public static final int sk = 2131165820;

    public static final int sl = 2131165821;

    public static final int sm = 2131165822;

    public static final int sn = 2131165823;

    public static final int so = 2131165824;

    public static final int sr = 2131165826;

    public static final int ss = 2131165827;

    public static final int st = 2131165828;

    public static final int sv = 2131165829;

    public static final int sx = 2131165830;

    public static final int sy = 2131165831;

    public static final int sz = 2131165832;

    public static final int ta = 2131165833;

    public static final int tc = 2131165834;

    public static final int td = 2131165835;

    public static final int tf = 2131165837;

    public static final int tg = 2131165838;

    public static final int th = 2131165839;

    public static final int tj = 2131165840;

    public static final int tk = 2131165841;

    public static final int tl = 2131165842;

    public static final int tm = 2131165843;

    public static final int tn = 2131165844;

    public static final int to = 2131165845;

    public static final int tr = 2131165848;

    public static final int tt = 2131165849;

    public static final int tv = 2131165850;

    public static final int tw = 2131165851;

    public static final int tz = 2131165852;

    public static final int ua = 2131165853;

    public static final int ug = 2131165854;

    public static final int um = 2131165855;

    public static final int un = 2131165856;

    public static final int us = 2131165857;

    public static final int uy = 2131165859;

    public static final int uz = 2131165860;

    public static final int va = 2131165861;

    public static final int vc = 2131165862;

    public static final int ve = 2131165863;

    public static final int vg = 2131165864;

    public static final int vi = 2131165865;

    public static final int vn = 2131165866;

    public static final int vu = 2131165867;

    public static final int wf = 2131165868;

    public static final int ws = 2131165871;

    public static final int xk = 2131165872;

    public static final int xx = 2131165873;

    public static final int ye = 2131165874;

    public static final int yt = 2131165875;

    public static final int za = 2131165876;

    public static final int zm = 2131165877;

    public static final int zw = 2131165878;

    private drawable() {
    }
  }

  public static final class string {
    public static final int afganistan_hint = 2131820571;

    public static final int afghanistan = 2131820572;

    public static final int aland_islands = 2131820573;

    public static final int aland_islands_hint = 2131820574;

    public static final int albania = 2131820575;

    public static final int albania_hint = 2131820576;

    public static final int algeria = 2131820577;

    public static final int algeria_hint = 2131820578;

    public static final int american_samoa = 2131820579;

    public static final int american_samoa_hint = 2131820580;

    public static final int andora = 2131820581;

    public static final int andorra = 2131820582;

    public static final int andorra_hint = 2131820583;

    public static final int angola = 2131820585;

    public static final int angola_hint = 2131820586;

    public static final int anguilla = 2131820587;

    public static final int anguilla_hint = 2131820588;

    public static final int antarctica = 2131820589;

    public static final int antarctica_hint = 2131820590;

    public static final int antigua_and_barbuda = 2131820591;

    public static final int antigua_and_barbuda_hint = 2131820592;

    public static final int argentina = 2131820595;

    public static final int argentina_hint = 2131820596;

    public static final int armenia = 2131820597;

    public static final int armenia_hint = 2131820598;

    public static final int aruba = 2131820599;

    public static final int aruba_hint = 2131820600;

    public static final int australia = 2131820601;

    public static final int australia_hint = 2131820602;

    public static final int austria = 2131820603;

    public static final int austria_hint = 2131820604;

    public static final int azerbaijan = 2131820605;

    public static final int azerbaijan_hint = 2131820606;

    public static final int bahamas = 2131820607;

    public static final int bahamas_hint = 2131820608;

    public static final int bahrain = 2131820609;

    public static final int bahrain_hint = 2131820610;

    public static final int bangladesh = 2131820611;

    public static final int bangladesh_hint = 2131820612;

    public static final int barbados = 2131820613;

    public static final int barbados_hint = 2131820614;

    public static final int belarus = 2131820615;

    public static final int belarus_hint = 2131820616;

    public static final int belgium = 2131820617;

    public static final int belgium_hint = 2131820618;

    public static final int belize = 2131820619;

    public static final int belize_hint = 2131820620;

    public static final int benin = 2131820621;

    public static final int benin_hint = 2131820622;

    public static final int bermuda = 2131820623;

    public static final int bermuda_hint = 2131820624;

    public static final int bhutan = 2131820625;

    public static final int bhutan_hint = 2131820626;

    public static final int bolivia = 2131820627;

    public static final int bolivia_hint = 2131820628;

    public static final int bosnia = 2131820629;

    public static final int bosnia_hint = 2131820630;

    public static final int botswana = 2131820631;

    public static final int botswana_hint = 2131820632;

    public static final int brazil = 2131820643;

    public static final int brazil_hint = 2131820644;

    public static final int british_indian_ocean = 2131820645;

    public static final int brunei_darussalam = 2131820646;

    public static final int brunei_darussalam_hint = 2131820647;

    public static final int bulgaria = 2131820648;

    public static final int bulgaria_hint = 2131820649;

    public static final int burkina_faso = 2131820650;

    public static final int burkina_faso_hint = 2131820651;

    public static final int burundi = 2131820652;

    public static final int burundi_hint = 2131820653;

    public static final int cambodia = 2131820661;

    public static final int cambodia_hint = 2131820662;

    public static final int cameroon = 2131820663;

    public static final int cameroon_hint = 2131820664;

    public static final int canada = 2131820665;

    public static final int canada_hint = 2131820666;

    public static final int cape_verde = 2131820667;

    public static final int cape_verde_hint = 2131820668;

    public static final int cayman_islands = 2131820669;

    public static final int cayman_islands_hint = 2131820670;

    public static final int central_african = 2131820671;

    public static final int central_african_hint = 2131820672;

    public static final int chad = 2131820673;

    public static final int chad_hint = 2131820674;

    public static final int chile = 2131820678;

    public static final int chile_hint = 2131820679;

    public static final int china = 2131820680;

    public static final int china_hint = 2131820681;

    public static final int christmas_island = 2131820682;

    public static final int christmas_island_hint = 2131820683;

    public static final int cocos = 2131820687;

    public static final int cocos_hint = 2131820688;

    public static final int colombia = 2131820690;

    public static final int colombia_hint = 2131820691;

    public static final int comoros = 2131820734;

    public static final int comoros_hint = 2131820735;

    public static final int congo = 2131820736;

    public static final int congo_democratic = 2131820737;

    public static final int congo_democratic_hint = 2131820738;

    public static final int congo_hint = 2131820739;

    public static final int cook_islands = 2131820740;

    public static final int cook_islands_hint = 2131820741;

    public static final int costa_rica = 2131820742;

    public static final int costa_rica_hint = 2131820743;

    public static final int cote_dlvoire = 2131820744;

    public static final int cote_dlvoire_hint = 2131820745;

    public static final int croatia = 2131820746;

    public static final int croatia_hint = 2131820747;

    public static final int cuba = 2131820748;

    public static final int cuba_hint = 2131820749;

    public static final int curacao = 2131820750;

    public static final int curacao_hint = 2131820751;

    public static final int cyprus = 2131820752;

    public static final int cyprus_hint = 2131820753;

    public static final int czech_republic = 2131820754;

    public static final int czech_republic_hint = 2131820755;

    public static final int denmark = 2131820790;

    public static final int denmark_hint = 2131820791;

    public static final int djibouti = 2131820793;

    public static final int djibouti_hint = 2131820794;

    public static final int dominica = 2131820795;

    public static final int dominica_hint = 2131820796;

    public static final int dominician_republic = 2131820797;

    public static final int dominician_republic_hint = 2131820798;

    public static final int ecuador = 2131820800;

    public static final int ecuador_hint = 2131820801;

    public static final int egypt = 2131820802;

    public static final int egypt_hint = 2131820803;

    public static final int el_salvador = 2131820804;

    public static final int el_salvador_hint = 2131820805;

    public static final int equatorial_guinea = 2131820806;

    public static final int equatorial_guinea_hint = 2131820807;

    public static final int eritrea = 2131820808;

    public static final int eritrea_hint = 2131820809;

    public static final int estonia = 2131820812;

    public static final int estonia_hint = 2131820813;

    public static final int ethiopia = 2131820814;

    public static final int ethiopia_hint = 2131820815;

    public static final int falkland_islands = 2131820822;

    public static final int falkland_islands_hint = 2131820823;

    public static final int faroe_islands = 2131820824;

    public static final int faroe_islands_hint = 2131820825;

    public static final int fiji = 2131820827;

    public static final int fiji_hint = 2131820828;

    public static final int finland = 2131820829;

    public static final int finland_hint = 2131820830;

    public static final int france = 2131820831;

    public static final int france_hint = 2131820832;

    public static final int french_guyana = 2131820833;

    public static final int french_guyana_hint = 2131820834;

    public static final int french_polynesia = 2131820835;

    public static final int french_polynesia_hint = 2131820836;

    public static final int gabon = 2131820837;

    public static final int gabon_hint = 2131820838;

    public static final int gambia = 2131820839;

    public static final int gambia_hint = 2131820840;

    public static final int georgia = 2131820842;

    public static final int georgia_hint = 2131820843;

    public static final int germany = 2131820844;

    public static final int germany_hint = 2131820845;

    public static final int ghana = 2131820846;

    public static final int ghana_hint = 2131820847;

    public static final int gibraltar = 2131820848;

    public static final int greece = 2131820853;

    public static final int greece_hint = 2131820854;

    public static final int greenland = 2131820855;

    public static final int greenland_hint = 2131820856;

    public static final int grenada = 2131820857;

    public static final int grenada_hint = 2131820858;

    public static final int guadeloupe = 2131820859;

    public static final int guadeloupe_hint = 2131820860;

    public static final int guam = 2131820861;

    public static final int guam_hint = 2131820862;

    public static final int guatemala = 2131820863;

    public static final int guatemala_hint = 2131820864;

    public static final int guernsey = 2131820865;

    public static final int guernsey_hint = 2131820866;

    public static final int guinea = 2131820867;

    public static final int guinea_bissau = 2131820868;

    public static final int guinea_bissau_hint = 2131820869;

    public static final int guinea_hint = 2131820870;

    public static final int guyana = 2131820871;

    public static final int guyana_hint = 2131820872;

    public static final int haiti = 2131820873;

    public static final int haiti_hint = 2131820874;

    public static final int holy_see = 2131820876;

    public static final int honduras = 2131820877;

    public static final int honduras_hint = 2131820878;

    public static final int hong_kong = 2131820879;

    public static final int hong_kong_hint = 2131820880;

    public static final int hungary = 2131820881;

    public static final int hungary_hint = 2131820882;

    public static final int iceland = 2131820883;

    public static final int india = 2131820887;

    public static final int india_hint = 2131820888;

    public static final int indonesia = 2131820889;

    public static final int indonesia_hint = 2131820890;

    public static final int invalid_number = 2131820891;

    public static final int iran = 2131820892;

    public static final int iran_hint = 2131820893;

    public static final int iraq = 2131820894;

    public static final int iraq_hint = 2131820895;

    public static final int ireland = 2131820896;

    public static final int ireland_hint = 2131820897;

    public static final int isle_of_man = 2131820898;

    public static final int israil = 2131820899;

    public static final int israil_hint = 2131820900;

    public static final int italia = 2131820901;

    public static final int italia_hint = 2131820902;

    public static final int jamaica = 2131820904;

    public static final int jamaica_hint = 2131820905;

    public static final int japan = 2131820906;

    public static final int japan_hint = 2131820907;

    public static final int jersey = 2131820908;

    public static final int jersey_hint = 2131820909;

    public static final int jordan = 2131820910;

    public static final int jordan_hint = 2131820911;

    public static final int kazakhstan = 2131820912;

    public static final int kazakhstan_hint = 2131820913;

    public static final int kenya = 2131820914;

    public static final int kenya_hint = 2131820915;

    public static final int kiribati = 2131820916;

    public static final int kosovo = 2131820917;

    public static final int kosovo_hint = 2131820918;

    public static final int kuwait = 2131820919;

    public static final int kuwait_hint = 2131820920;

    public static final int kyrgyzstan = 2131820921;

    public static final int kyrgyzstan_hint = 2131820922;

    public static final int laos = 2131820923;

    public static final int laos_hint = 2131820924;

    public static final int latvia = 2131820925;

    public static final int latvia_hint = 2131820926;

    public static final int lebanon = 2131820927;

    public static final int lebanon_hint = 2131820928;

    public static final int lesotho = 2131820929;

    public static final int lesotho_hint = 2131820930;

    public static final int liberia = 2131820931;

    public static final int liberia_hint = 2131820932;

    public static final int libya = 2131820933;

    public static final int libya_hint = 2131820934;

    public static final int liechtenstein = 2131820935;

    public static final int lithuania = 2131820936;

    public static final int lithuania_hint = 2131820937;

    public static final int luxembourg = 2131820938;

    public static final int luxembourg_hint = 2131820939;

    public static final int macau = 2131820957;

    public static final int macau_hint = 2131820958;

    public static final int madagascar = 2131820959;

    public static final int madagascar_hint = 2131820960;

    public static final int malawi = 2131820961;

    public static final int malawi_hint = 2131820962;

    public static final int malaysia = 2131820963;

    public static final int malaysia_hint = 2131820964;

    public static final int maldives = 2131820965;

    public static final int maldives_hint = 2131820966;

    public static final int mali = 2131820967;

    public static final int mali_hint = 2131820968;

    public static final int malta = 2131820969;

    public static final int malta_hint = 2131820970;

    public static final int marocco = 2131820971;

    public static final int marocco_hint = 2131820972;

    public static final int marshall_islands = 2131820973;

    public static final int marshall_islands_hint = 2131820974;

    public static final int martinique = 2131820975;

    public static final int martinique_hint = 2131820976;

    public static final int mauriatana = 2131820999;

    public static final int mauriatana_hint = 2131821000;

    public static final int mauritius = 2131821001;

    public static final int mauritius_hint = 2131821002;

    public static final int mayotte = 2131821003;

    public static final int mayotte_hint = 2131821004;

    public static final int mexico = 2131821006;

    public static final int mexico_hint = 2131821007;

    public static final int micro = 2131821008;

    public static final int micro_hint = 2131821009;

    public static final int moldova = 2131821010;

    public static final int moldova_hint = 2131821011;

    public static final int monaco = 2131821012;

    public static final int monaco_hint = 2131821013;

    public static final int mongolia = 2131821014;

    public static final int mongolia_hint = 2131821015;

    public static final int montenegro = 2131821016;

    public static final int montenegro_hint = 2131821017;

    public static final int montserrat = 2131821018;

    public static final int montserrat_hint = 2131821019;

    public static final int mozambique = 2131821020;

    public static final int mozambique_hint = 2131821021;

    public static final int myanmar = 2131821084;

    public static final int myanmar_hint = 2131821085;

    public static final int namibia = 2131821086;

    public static final int namibia_hint = 2131821087;

    public static final int nauru = 2131821088;

    public static final int nauru_hint = 2131821089;

    public static final int nepal = 2131821091;

    public static final int nepal_hint = 2131821092;

    public static final int netherlands = 2131821093;

    public static final int netherlands_hint = 2131821094;

    public static final int new_caledonia = 2131821095;

    public static final int new_caledonia_hint = 2131821096;

    public static final int new_zealand = 2131821097;

    public static final int new_zealand_hint = 2131821098;

    public static final int nicaragua = 2131821099;

    public static final int niger = 2131821100;

    public static final int niger_hint = 2131821101;

    public static final int nigeria = 2131821102;

    public static final int nigeria_hint = 2131821103;

    public static final int niue = 2131821104;

    public static final int niue_hint = 2131821105;

    public static final int norfolk = 2131821106;

    public static final int norfolk_hint = 2131821107;

    public static final int north_korea = 2131821108;

    public static final int north_korea_hint = 2131821109;

    public static final int north_macedonia = 2131821110;

    public static final int north_macedonia_hint = 2131821111;

    public static final int northern_mariana = 2131821112;

    public static final int northern_mariana_hint = 2131821113;

    public static final int norway = 2131821114;

    public static final int norway_hint = 2131821115;

    public static final int oman = 2131821118;

    public static final int oman_hint = 2131821119;

    public static final int pakistan = 2131821123;

    public static final int pakistan_hint = 2131821124;

    public static final int palau = 2131821125;

    public static final int palau_hint = 2131821126;

    public static final int panama = 2131821127;

    public static final int panama_hint = 2131821128;

    public static final int papua_new_guinea = 2131821129;

    public static final int papua_new_guinea_hint = 2131821130;

    public static final int paraguay = 2131821131;

    public static final int paraguay_hint = 2131821132;

    public static final int peru = 2131821138;

    public static final int peru_hint = 2131821139;

    public static final int philippinies = 2131821140;

    public static final int philippinies_hint = 2131821141;

    public static final int pitcairn = 2131821142;

    public static final int poland = 2131821151;

    public static final int poland_hint = 2131821152;

    public static final int portugal = 2131821153;

    public static final int portugal_hint = 2131821154;

    public static final int puerto_rico = 2131821156;

    public static final int puerto_rico_hint = 2131821157;

    public static final int qatar = 2131821158;

    public static final int qatar_hint = 2131821159;

    public static final int reunion = 2131821164;

    public static final int reunion_hint = 2131821165;

    public static final int romania = 2131821166;

    public static final int romania_hint = 2131821167;

    public static final int russia = 2131821168;

    public static final int russia_hint = 2131821169;

    public static final int rwanda = 2131821170;

    public static final int rwanda_hint = 2131821171;

    public static final int saint_barhelemy = 2131821172;

    public static final int saint_barhelemy_hint = 2131821173;

    public static final int saint_helena = 2131821174;

    public static final int saint_helena_hint = 2131821175;

    public static final int saint_kitts = 2131821176;

    public static final int saint_kitts_hint = 2131821177;

    public static final int saint_lucia = 2131821178;

    public static final int saint_lucia_hint = 2131821179;

    public static final int saint_martin = 2131821180;

    public static final int saint_martin_hint = 2131821181;

    public static final int saint_pierre = 2131821182;

    public static final int saint_pierre_hint = 2131821183;

    public static final int saint_vincent = 2131821184;

    public static final int saint_vincent_hint = 2131821185;

    public static final int samoa = 2131821186;

    public static final int samoa_hint = 2131821187;

    public static final int san_marino = 2131821188;

    public static final int san_marino_hint = 2131821189;

    public static final int sao_tome = 2131821190;

    public static final int sao_tome_hint = 2131821191;

    public static final int saudi_arabia = 2131821192;

    public static final int saudi_arabia_hint = 2131821193;

    public static final int search = 2131821194;

    public static final int select_country = 2131821200;

    public static final int senegal = 2131821202;

    public static final int senegal_hint = 2131821203;

    public static final int serbia = 2131821204;

    public static final int serbia_hint = 2131821205;

    public static final int seychelles = 2131821206;

    public static final int seychelles_hint = 2131821207;

    public static final int sierra_leone = 2131821210;

    public static final int sierra_leone_hint = 2131821211;

    public static final int singapore = 2131821212;

    public static final int singapore_hint = 2131821213;

    public static final int sint_maarten = 2131821214;

    public static final int sint_maarten_hint = 2131821215;

    public static final int siri_lanka = 2131821216;

    public static final int siri_lanka_hint = 2131821217;

    public static final int slovakia = 2131821218;

    public static final int slovakia_hint = 2131821219;

    public static final int slovenia = 2131821220;

    public static final int slovenia_hint = 2131821221;

    public static final int solomon_islands = 2131821223;

    public static final int solomon_islands_hint = 2131821224;

    public static final int somali = 2131821225;

    public static final int somali_hint = 2131821226;

    public static final int south_africa = 2131821227;

    public static final int south_africa_hint = 2131821228;

    public static final int south_korea = 2131821229;

    public static final int south_korea_hint = 2131821230;

    public static final int south_sudan = 2131821231;

    public static final int south_sudan_hint = 2131821232;

    public static final int spain = 2131821233;

    public static final int spain_hint = 2131821234;

    public static final int state_of_palestine = 2131821235;

    public static final int state_of_palestine_hint = 2131821236;

    public static final int sudan = 2131821238;

    public static final int sudan_hint = 2131821239;

    public static final int suriname = 2131821241;

    public static final int suriname_hint = 2131821242;

    public static final int swaziland = 2131821243;

    public static final int swaziland_hint = 2131821244;

    public static final int sweden = 2131821245;

    public static final int sweden_hint = 2131821246;

    public static final int switzerland = 2131821248;

    public static final int switzerland_hint = 2131821249;

    public static final int syrian = 2131821250;

    public static final int syrian_hint = 2131821251;

    public static final int taijikistan = 2131821253;

    public static final int taijikistan_hint = 2131821254;

    public static final int taiwan = 2131821255;

    public static final int taiwan_hint = 2131821256;

    public static final int tazmania = 2131821257;

    public static final int tazmania_hint = 2131821258;

    public static final int thailand = 2131821260;

    public static final int thailand_hint = 2131821261;

    public static final int timor_leste = 2131821274;

    public static final int timor_leste_hint = 2131821275;

    public static final int togo = 2131821277;

    public static final int togo_hint = 2131821278;

    public static final int tokelau = 2131821279;

    public static final int tokelau_hint = 2131821280;

    public static final int tonga = 2131821281;

    public static final int tonga_hint = 2131821282;

    public static final int trinidad_and_tobago = 2131821285;

    public static final int trinidad_and_tobago_hint = 2131821286;

    public static final int tunisia = 2131821287;

    public static final int tunisia_hint = 2131821288;

    public static final int turkey = 2131821289;

    public static final int turkey_hint = 2131821290;

    public static final int turkmenistan = 2131821291;

    public static final int turkmenistan_hint = 2131821292;

    public static final int turks_and_caicos = 2131821293;

    public static final int turks_and_caicos_hint = 2131821294;

    public static final int tuvalu = 2131821295;

    public static final int tuvalu_hint = 2131821296;

    public static final int uganda = 2131821297;

    public static final int uganda_hint = 2131821298;

    public static final int ukraina = 2131821299;

    public static final int ukraina_hint = 2131821300;

    public static final int united_arab_emirates = 2131821301;

    public static final int united_arab_emirates_hint = 2131821302;

    public static final int united_kingdom = 2131821303;

    public static final int united_kingdom_hint = 2131821304;

    public static final int united_states_america = 2131821305;

    public static final int united_states_america_hint = 2131821306;

    public static final int unkown = 2131821307;

    public static final int uruguay = 2131821308;

    public static final int uruguay_hint = 2131821309;

    public static final int uzbekistan = 2131821310;

    public static final int uzbekistan_hint = 2131821311;

    public static final int vanuatu = 2131821312;

    public static final int vanuatu_hint = 2131821313;

    public static final int venezuela = 2131821314;

    public static final int venezuela_hint = 2131821315;

    public static final int vietnam = 2131821317;

    public static final int vietnam_hint = 2131821318;

    public static final int virgin_island_us = 2131821319;

    public static final int virgin_islands = 2131821320;

    public static final int virgin_islands_hint = 2131821321;

    public static final int walli_and_fatuna = 2131821322;

    public static final int walli_and_fatuna_hint = 2131821323;

    public static final int yemen = 2131821324;

    public static final int yemen_hint = 2131821325;

    public static final int zambia = 2131821326;

    public static final int zambia_hint = 2131821327;

    public static final int zimbabwe = 2131821328;

    public static final int zimbabwe_hint = 2131821329;

    private string() {
    }
  }
}
