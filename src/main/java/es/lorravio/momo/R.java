package es.lorravio.momo;

/**
 * Recursos de la aplicación
 */
public final class R {

  private R() {
  }

  public static final class color {

    private color() {
    }

    public static int black = 0x7f060022;
    public static int grayDark = 0x7f06006a;
    public static int grayDarker = 0x7f06006b;
    public static int grayLight = 0x7f06006c;
    public static int grayMedium = 0x7f06006d;
    public static int ic_launcher_background = 0x7f060070;
    public static int primaryColor = 0x7f060307;
    public static int primaryVariant1 = 0x7f060308;
    public static int primaryVariant2 = 0x7f060309;
    public static int primaryVariant3 = 0x7f06030a;
    public static int primaryVariant4 = 0x7f06030b;
    public static int primaryVariant5 = 0x7f06030c;
    public static int redError = 0x7f060315;
    public static int secondaryColor = 0x7f060318;
    public static int secondaryVariant1 = 0x7f060319;
    public static int secondaryVariant2 = 0x7f06031a;
    public static int secondaryVariant3 = 0x7f06031b;
    public static int secondaryVariant4 = 0x7f06031c;
    public static int secondaryVariant5 = 0x7f06031d;
    public static int tertiaryColor = 0x7f06032b;
    public static int tertiaryVariant1 = 0x7f06032c;
    public static int tertiaryVariant2 = 0x7f06032d;
    public static int tertiaryVariant3 = 0x7f06032e;
    public static int tertiaryVariant4 = 0x7f06032f;
    public static int white = 0x7f060341;
  }

  public static final class mipmap {

    private mipmap() {
    }

    public static int ic_launcher = 0x7f0f0000;
    public static int ic_launcher_foreground = 0x7f0f0001;
    public static int ic_launcher_round = 0x7f0f0002;
  }

  public static final class xml {

    private xml() {
    }

    public static int backup_rules = 0x7f150000;
    public static int data_extraction_rules = 0x7f150001;
    public static int file_paths = 0x7f150002;
  }

  public static final class string {
    private string() {

    }

    public static int address_changed = 0x7f120000;
    public static int address_changed_confirmation = 0x7f120001;
    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f120031;
    public static int app_name = 0x7f12001c;
    public static int default_web_client_id = 0x7f120048;
    public static int email_verifications_sent = 0x7f120049;
    public static int firebase_database_url = 0x7f120057;
    public static int gcm_defaultSenderId = 0x7f120058;
    public static int google_api_key = 0x7f12005c;
    public static int google_app_id = 0x7f12005d;
    public static int google_crash_reporting_api_key = 0x7f12005e;
    public static int google_storage_bucket = 0x7f12005f;
    public static int inicio = 0x7f120060;
    public static int lorem_ipsum = 0x7f120066;
    public static int next = 0x7f120105;
    public static int operar = 0x7f120106;
    public static int payment_back_home = 0x7f120107;
    public static int perfil = 0x7f120108;
    public static int previous = 0x7f12010c;
    public static int project_id = 0x7f12010d;
    public static int successfully_cancelled_customer_content = 0x7f12010e;
    public static int successfully_cancelled_customer_content_nl = 0x7f12010f;
    public static int successfully_cancelled_customer_title = 0x7f120110;
    public static int successfully_cancelled_customer_title_nl = 0x7f120111;
    public static int verification_email_message_first = 0x7f120112;
    public static int verification_email_message_second = 0x7f120113;
  }

  public static final class array {

    private array() {
    }

    public static int com_google_android_gms_fonts_certs = 0x7f030001;
    public static int com_google_android_gms_fonts_certs_dev = 0x7f030002;
    public static int com_google_android_gms_fonts_certs_prod = 0x7f030003;

  }

  public static final class font {

    private font() {
    }

    public static int dm_sans_bold = 0x7f090000;

    public static int dm_sans_light = 0x7f090001;

    public static int dm_sans_medium = 0x7f090002;

    public static int dm_sans_regular = 0x7f090003;

  }

  public static final class drawable {

    private drawable() {
    }

    public static int card1 = 0x7f08008a;
    public static int circled_checkmark = 0x7f08008b;
    public static int debit_card = 0x7f0800a0;
    public static int edeaccount = 0x7f0800a6;
    public static int email_off = 0x7f0800a7;
    public static int google_pay_logo = 0x7f0800aa;
    public static int huella_inicio = 0x7f0800ae;
    public static int ic_ajustar_off = 0x7f0800b0;
    public static int ic_alertas_off = 0x7f0800b1;
    public static int ic_alertas_on = 0x7f0800b2;
    public static int ic_auriculares_off = 0x7f0800b4;
    public static int ic_baja_off = 0x7f0800b5;
    public static int ic_banca_off = 0x7f0800b6;
    public static int ic_bloqueo_off = 0x7f0800b7;
    public static int ic_bombilla_off = 0x7f0800b8;
    public static int ic_calendar = 0x7f0800b9;
    public static int ic_candado_off = 0x7f0800c0;
    public static int ic_cartera_off = 0x7f0800c1;
    public static int ic_cerrar_off = 0x7f0800c2;
    public static int ic_chat_off = 0x7f0800c3;
    public static int ic_check_off = 0x7f0800c4;
    public static int ic_check_on = 0x7f0800c5;
    public static int ic_compras_off = 0x7f0800c8;
    public static int ic_contactless_icon = 0x7f0800c9;
    public static int ic_contactless_icon_white = 0x7f0800ca;
    public static int ic_copiar_off = 0x7f0800cb;
    public static int ic_corazon_off = 0x7f0800cc;
    public static int ic_descargar_off = 0x7f0800cd;
    public static int ic_detalles_off = 0x7f0800ce;
    public static int ic_dinero_off = 0x7f0800cf;
    public static int ic_dispositivos_off = 0x7f0800d0;
    public static int ic_editar_off = 0x7f0800d1;
    public static int ic_educacion_off = 0x7f0800d2;
    public static int ic_email_off = 0x7f0800d3;
    public static int ic_escudo_off = 0x7f0800d4;
    public static int ic_espera_off = 0x7f0800d5;
    public static int ic_estrella_off = 0x7f0800d6;
    public static int ic_estrella_on = 0x7f0800d7;
    public static int ic_etiqueta_off = 0x7f0800d8;
    public static int ic_fiesta_off = 0x7f0800d9;
    public static int ic_filtrar_off = 0x7f0800da;
    public static int ic_flecha_off = 0x7f0800db;
    public static int ic_flecha_off_down = 0x7f0800dc;
    public static int ic_flecha_off_up = 0x7f0800dd;
    public static int ic_google_pay_acceptance_mark_2 = 0x7f0800de;
    public static int ic_google_pay_mark = 0x7f0800df;
    public static int ic_hoja1_off = 0x7f0800e0;
    public static int ic_hoja2_off = 0x7f0800e1;
    public static int ic_hotel_off = 0x7f0800e2;
    public static int ic_hucha_off = 0x7f0800e3;
    public static int ic_huella_off = 0x7f0800e4;
    public static int ic_infinito_off = 0x7f0800e5;
    public static int ic_info_off = 0x7f0800e6;
    public static int ic_info_on = 0x7f0800e7;
    public static int ic_inicio_off = 0x7f0800e8;
    public static int ic_inicio_on = 0x7f0800e9;
    public static int ic_kyc_off = 0x7f0800eb;
    public static int ic_launcher_background = 0x7f0800ec;
    public static int ic_launcher_foreground = 0x7f0800ed;
    public static int ic_launcher_foreground_white = 0x7f0800ee;
    public static int ic_libro_off = 0x7f0800ef;
    public static int ic_list = 0x7f0800f0;
    public static int ic_llave_off = 0x7f0800f1;
    public static int ic_llave_on = 0x7f0800f2;
    public static int ic_logout_off = 0x7f0800f3;
    public static int ic_mostrar_ko_off = 0x7f0800f7;
    public static int ic_mostrar_ko_on = 0x7f0800f8;
    public static int ic_mostrar_off = 0x7f0800f9;
    public static int ic_mostrar_on = 0x7f0800fa;
    public static int ic_movil_off = 0x7f0800fb;
    public static int ic_notificacion_off = 0x7f080100;
    public static int ic_ok_off = 0x7f080101;
    public static int ic_op_enviar_on = 0x7f080102;
    public static int ic_op_operar_off = 0x7f080103;
    public static int ic_op_recargar_on = 0x7f080104;
    public static int ic_op_repetir_off = 0x7f080105;
    public static int ic_operar_on = 0x7f080106;
    public static int ic_otp_off = 0x7f080107;
    public static int ic_paquete_off = 0x7f080108;
    public static int ic_perfil_off = 0x7f080109;
    public static int ic_perfil_on = 0x7f08010a;
    public static int ic_phone_iphone = 0x7f08010b;
    public static int ic_pin_off = 0x7f08010c;
    public static int ic_pregunta_off = 0x7f08010d;
    public static int ic_recargar_off = 0x7f08010e;
    public static int ic_recibo_off = 0x7f08010f;
    public static int ic_restauracion_off = 0x7f080110;
    public static int ic_search = 0x7f080111;
    public static int ic_seguro_off = 0x7f080113;
    public static int ic_sms_off = 0x7f080114;
    public static int ic_tarjeta_nueva_off = 0x7f080115;
    public static int ic_tarjeta_off = 0x7f080116;
    public static int ic_telefono_off = 0x7f080117;
    public static int ic_trato_off = 0x7f080118;
    public static int ic_universal_off = 0x7f080119;
    public static int ic_usuario_off = 0x7f08011a;
    public static int ic_usuario_on = 0x7f08011b;
    public static int ic_video = 0x7f08011c;
    public static int image_being_creative = 0x7f08011e;
    public static int image_bye_1 = 0x7f08011f;
    public static int image_bye_2_simple = 0x7f080120;
    public static int image_bye_3 = 0x7f080121;
    public static int image_checking_phone = 0x7f080122;
    public static int image_email_1 = 0x7f080123;
    public static int image_emails = 0x7f080124;
    public static int image_flying_globes = 0x7f080125;
    public static int image_gift_card = 0x7f080126;
    public static int image_going_onwards_with_optimism = 0x7f080127;
    public static int image_having_fun = 0x7f080128;
    public static int image_lets_start = 0x7f080129;
    public static int image_lets_start_account = 0x7f08012a;
    public static int image_logo_mini_color = 0x7f08012b;
    public static int image_milestone = 0x7f08012c;
    public static int image_ok_4 = 0x7f08012d;
    public static int image_online_shopping = 0x7f08012e;
    public static int image_party_2 = 0x7f08012f;
    public static int image_security_2 = 0x7f080130;
    public static int image_smart_people = 0x7f080131;
    public static int image_subscribe = 0x7f080132;
    public static int image_team_coding = 0x7f080133;
    public static int image_team_success = 0x7f080134;
    public static int image_total_zen = 0x7f080135;
    public static int image_traveller = 0x7f080136;
    public static int image_we_got_a_problem = 0x7f080137;
    public static int image_welcome_1 = 0x7f080138;
    public static int img_card_detail_dots = 0x7f080139;
    public static int lista_off = 0x7f08013b;
    public static int login_bg_image = 0x7f08013c;

    public static int login_logo = 0x7f08013d;
    public static int logo_principal_vertical = 0x7f08013e;
    public static int logo_sefide = 0x7f08013f;
    public static int logo_sefide_png = 0x7f080140;
    public static int movil_off = 0x7f080156;
    public static int payment_processed = 0x7f08018e;
    public static int sefide_logo2 = 0x7f08018f;
    public static int splash_bg = 0x7f080190;
    public static int splash_logo = 0x7f080191;
    public static int splash_screen = 0x7f080192;
    public static int tripsaccount = 0x7f080198;
    public static int usuario_off = 0x7f080199;
    public static int videocam_off = 0x7f08019a;
    public static int ic_card = 0x7f08019b;
    public static int ic_complete_button = 0x7f08019c;
    public static int ic_dismiss = 0x7f08019d;
    public static int ic_error = 0x7f08019e;
    public static int ic_large_circle_profile = 0x7f08019f;
    public static int ic_lock = 0x7f0801a0;
    public static int ic_person = 0x7f0801a1;
    public static int ic_phone_password = 0x7f0801a2;
    public static int ic_pin = 0x7f0801a3;
    public static int ic_profile = 0x7f0801a4;
    public static int ic_timer = 0x7f0801a5;
    public static int img_building = 0x7f0801a6;
    public static int img_card = 0x7f0801a7;
    public static int img_emails_sent = 0x7f0801a8;
    public static int img_pay_cards = 0x7f0801a9;
    public static int line_end_clock = 0x7f0801aa;
  }

  public static final class raw {

    private raw() {
    }

    public static int clave_publica_iss_momopocket = 0x7f110000;
    public static int limites_traduccion = 0x7f110003;
  }

  public static final class style {

    private style() {
    }

    public static int Theme_App_NoActionBar = 0x7f13021a;
    public static int Theme_App_Splash = 0x7f13021b;
  }
}
