package com.ralvarex.game;

public final class R {
	private R() {}

	public static final class color {
		private color() {}

		public static final int aliceblue=0x7f010000;
		public static final int antiquewhite=0x7f010001;
		public static final int aqua=0x7f010002;
		public static final int aquamarine=0x7f010003;
		public static final int azure=0x7f010004;
		public static final int beige=0x7f010005;
		public static final int bisque=0x7f010006;
		public static final int black=0x7f010007;
		public static final int blanchedalmond=0x7f010008;
		public static final int blue=0x7f010009;
		public static final int blueviolet=0x7f01000a;
		public static final int brown=0x7f01000b;
		public static final int burlywood=0x7f01000c;
		public static final int cadetblue=0x7f01000d;
		public static final int chartreuse=0x7f01000e;
		public static final int chocolate=0x7f01000f;
		public static final int coral=0x7f010010;
		public static final int cornflowerblue=0x7f010011;
		public static final int cornsilk=0x7f010012;
		public static final int crimson=0x7f010013;
		public static final int cyan=0x7f010014;
		public static final int darkblue=0x7f010015;
		public static final int darkcyan=0x7f010016;
		public static final int darkgoldenrod=0x7f010017;
		public static final int darkgray=0x7f010018;
		public static final int darkgreen=0x7f010019;
		public static final int darkkhaki=0x7f01001a;
		public static final int darkmagenta=0x7f01001b;
		public static final int darkolivegreen=0x7f01001c;
		public static final int darkorange=0x7f01001d;
		public static final int darkorchid=0x7f01001e;
		public static final int darkred=0x7f01001f;
		public static final int darksalmon=0x7f010020;
		public static final int darkseagreen=0x7f010021;
		public static final int darkslateblue=0x7f010022;
		public static final int darkslategray=0x7f010023;
		public static final int darkturquoise=0x7f010024;
		public static final int darkviolet=0x7f010025;
		public static final int deeppink=0x7f010026;
		public static final int deepskyblue=0x7f010027;
		public static final int dimgray=0x7f010028;
		public static final int dodgerblue=0x7f010029;
		public static final int firebrick=0x7f01002a;
		public static final int floralwhite=0x7f01002b;
		public static final int forestgreen=0x7f01002c;
		public static final int fuchsia=0x7f01002d;
		public static final int gainsboro=0x7f01002e;
		public static final int ghostwhite=0x7f01002f;
		public static final int gold=0x7f010030;
		public static final int goldenrod=0x7f010031;
		public static final int grassgreen=0x7f010032;
		public static final int gray=0x7f010033;
		public static final int gray_8f=0x7f010034;
		public static final int gray_cc=0x7f010035;
		public static final int green=0x7f010036;
		public static final int greenyellow=0x7f010037;
		public static final int honeydew=0x7f010038;
		public static final int hotpink=0x7f010039;
		public static final int indianred=0x7f01003a;
		public static final int indigo=0x7f01003b;
		public static final int ivory=0x7f01003c;
		public static final int khaki=0x7f01003d;
		public static final int lavender=0x7f01003e;
		public static final int lavenderblush=0x7f01003f;
		public static final int lawngreen=0x7f010040;
		public static final int lemonchiffon=0x7f010041;
		public static final int lightblue=0x7f010042;
		public static final int lightcoral=0x7f010043;
		public static final int lightcyan=0x7f010044;
		public static final int lightgoldenrodyellow=0x7f010045;
		public static final int lightgray=0x7f010046;
		public static final int lightgreen=0x7f010047;
		public static final int lightpink=0x7f010048;
		public static final int lightsalmon=0x7f010049;
		public static final int lightseagreen=0x7f01004a;
		public static final int lightskyblue=0x7f01004b;
		public static final int lightslategray=0x7f01004c;
		public static final int lightsteelblue=0x7f01004d;
		public static final int lightyellow=0x7f01004e;
		public static final int lime=0x7f01004f;
		public static final int limegreen=0x7f010050;
		public static final int linen=0x7f010051;
		public static final int maroon=0x7f010052;
		public static final int mediumaquamarine=0x7f010053;
		public static final int mediumblue=0x7f010054;
		public static final int mediumorchid=0x7f010055;
		public static final int mediumpurple=0x7f010056;
		public static final int mediumseagreen=0x7f010057;
		public static final int mediumslateblue=0x7f010058;
		public static final int mediumspringgreen=0x7f010059;
		public static final int mediumturquoise=0x7f01005a;
		public static final int mediumvioletred=0x7f01005b;
		public static final int midnightblue=0x7f01005c;
		public static final int mintcream=0x7f01005d;
		public static final int mistyrose=0x7f01005e;
		public static final int moccasin=0x7f01005f;
		public static final int navajowhite=0x7f010060;
		public static final int navy=0x7f010061;
		public static final int oldlace=0x7f010062;
		public static final int olive=0x7f010063;
		public static final int olivedrab=0x7f010064;
		public static final int orange=0x7f010065;
		public static final int orangered=0x7f010066;
		public static final int orchid=0x7f010067;
		public static final int palegoldenrod=0x7f010068;
		public static final int palegreen=0x7f010069;
		public static final int paleturquoise=0x7f01006a;
		public static final int palevioletred=0x7f01006b;
		public static final int papayawhip=0x7f01006c;
		public static final int peachpuff=0x7f01006d;
		public static final int peru=0x7f01006e;
		public static final int pink=0x7f01006f;
		public static final int plum=0x7f010070;
		public static final int powderblue=0x7f010071;
		public static final int purple=0x7f010072;
		public static final int red=0x7f010073;
		public static final int rosybrown=0x7f010074;
		public static final int royalblue=0x7f010075;
		public static final int saddlebrown=0x7f010076;
		public static final int salmon=0x7f010077;
		public static final int sandybrown=0x7f010078;
		public static final int seagreen=0x7f010079;
		public static final int seashell=0x7f01007a;
		public static final int sienna=0x7f01007b;
		public static final int silver=0x7f01007c;
		public static final int skyblue=0x7f01007d;
		public static final int slateblue=0x7f01007e;
		public static final int slategray=0x7f01007f;
		public static final int snow=0x7f010080;
		public static final int springgreen=0x7f010081;
		public static final int steelblue=0x7f010082;
		public static final int tan=0x7f010083;
		public static final int teal=0x7f010084;
		public static final int thistle=0x7f010085;
		public static final int tomato=0x7f010086;
		public static final int transparent=0x7f010087;
		public static final int turquoise=0x7f010088;
		public static final int violet=0x7f010089;
		public static final int wheat=0x7f01008a;
		public static final int white=0x7f01008b;
		public static final int whitesmoke=0x7f01008c;
		public static final int yellow=0x7f01008d;
	}

	public static final class drawable {
		private drawable() {}

		public static final int fill_stroke=0x7f020000;
		public static final int qk_game_load01=0x7f020001;
		public static final int qk_game_load02=0x7f020002;
		public static final int qk_game_load03=0x7f020003;
		public static final int qk_game_load04=0x7f020004;
		public static final int qk_game_load05=0x7f020005;
		public static final int qk_game_load06=0x7f020006;
		public static final int qk_game_load07=0x7f020007;
		public static final int qk_game_load08=0x7f020008;
		public static final int qk_game_loadbg=0x7f020009;
		public static final int qk_game_loading=0x7f02000a;
	}

	public static final class id {
		private id() {}

		public static final int qk_img_loading=0x7f030000;
	}

	public static final class layout {
		private layout() {}

		public static final int load=0x7f040000;
		public static final int qk_game_view_loading=0x7f040001;
	}

	public static final class mipmap {
		private mipmap() {}

		public static final int ic_launcher=0x7f050000;
		public static final int img_bg=0x7f050001;
	}

	public static final class string {
		private string() {}

		public static final int app_name=0x7f060000;
		public static final int bj_adjustAppToken=0x7f060001;
		public static final int bj_createRoleEventToken=0x7f060002;
		public static final int bj_fb_app_id=0x7f060003;
		public static final int bj_fb_app_name=0x7f060004;
		public static final int bj_fb_client_token=0x7f060005;
		public static final int bj_fb_login_protocol_scheme=0x7f060006;
		public static final int bj_fb_share_authorities=0x7f060007;
		public static final int bj_level49EventToken=0x7f060008;
		public static final int bj_level68EventToken=0x7f060009;
		public static final int bj_loginEventToken=0x7f06000a;
		public static final int bj_purchaseEventToken=0x7f06000b;
		public static final int bj_registerEventToken=0x7f06000c;
	}

	public static final class style {
		private style() {}

		public static final int MyAppTheme=0x7f070000;
		public static final int Theme_launch=0x7f070001;
		public static final int qk_game_style_loading=0x7f070002;
	}

	public static final class xml {
		private xml() {}

		public static final int filepaths=0x7f080000;
		public static final int network_security_config=0x7f080001;
	}
}
