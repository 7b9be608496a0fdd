/*
 * Builds a fixed catalogue of tracking events, each a nested subclass whose constructor passes an
 * event name and a map of string parameters up to this class. Callers only read the two public
 * final fields, eventName and params, and no behaviour runs after construction. Most events
 * without arguments expose a shared INSTANCE created at class initialisation, while events whose
 * text depends on a flag or a string are built on each call. Four open intermediate classes
 * (LoginTabEvent, VoiceAssistantQuestion, RegisterClickBase, OnboardingVerificationEvent) fix the
 * common keys so their subclasses supply only the varying text. Inside element texts, "::" joins a
 * section or prompt to the item acted on.
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Analytics event: an event name plus its tracking parameters.
 */
public abstract class AnalyticsEvent {
    /**
     * Event category sent alongside the parameters; the subclasses here use only "screen_view",
     * "navigation", "select_content" or "onboarding".
     */
    public final String eventName;
    /**
     * Holds the very map handed to the constructor, not a copy, so it stays a mutable HashMap
     * behind the Map type. For a shared INSTANCE this single map is seen by every user of that
     * instance, so adding or removing keys changes what every later use of that event carries.
     * Being a HashMap, it keeps no key order, so the order of pairs written in each constructor
     * does not matter.
     */
    public final Map<String, String> params;

    /**
     * Takes a HashMap because every subclass builds its parameters with hashMapOf, which returns
     * one. Neither argument is checked, so a null name or map would be stored as given.
     */
    public AnalyticsEvent(String eventName, HashMap<String, String> params) {
        this.eventName = eventName;
        this.params = params;
    }

    /* --- LOGIN --- */

    public static final class LoginScreenView extends AnalyticsEvent {
        /**
         * Screen views carry page keys (site_environment, page_type, site_department,
         * screen_class, screen_name, page_section1, page_section2) instead of the four click keys
         * used by navigation events. There is no INSTANCE, so each use allocates a fresh map.
         */
        public LoginScreenView() {
            super("screen_view",
                    MapsKt.hashMapOf(new Pair<>("site_environment", "production"),
                            new Pair<>("page_type", "area privada"),
                            new Pair<>("site_department", "area privada"),
                            new Pair<>("screen_class", "login"),
                            new Pair<>("screen_name", "login"),
                            new Pair<>("page_section1", "login"),
                            new Pair<>("page_section2", "login")));
        }
    }

    public static final class LoginForgotPasswordClick extends AnalyticsEvent {
        /**
         * Created once when the nested class is initialised and reused for every click, so all
         * senders share one params map (see params).
         */
        public static final LoginForgotPasswordClick INSTANCE = new LoginForgotPasswordClick();

        /**
         * The constructor stays public, so code may also build separate instances whose maps are
         * equal to, but distinct from, the INSTANCE map.
         */
        public LoginForgotPasswordClick() {
            // hashMapOf inserts the pairs in order and a repeated key would overwrite the earlier
            // value; all four keys here are distinct, so the map holds four entries.
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "login"),
                            new Pair<>("action_type", "click enlace"),
                            new Pair<>("element_text", "has olvidado la contrasena"),
                            new Pair<>("page_module", "ams-app-login")));
        }
    }

    public static final class LoginRememberUserCheckbox extends AnalyticsEvent {
        public static final LoginRememberUserCheckbox INSTANCE = new LoginRememberUserCheckbox();

        /**
         * Only the click is recorded; no parameter says whether the checkbox ended checked or
         * unchecked.
         */
        public LoginRememberUserCheckbox() {
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "login"),
                            new Pair<>("action_type", "click checkbox"),
                            new Pair<>("element_text", "recordar usuario"),
                            new Pair<>("page_module", "ams-app-login")));
        }
    }

    public static final class LoginAccessButtonClick extends AnalyticsEvent {
        public static final LoginAccessButtonClick INSTANCE = new LoginAccessButtonClick();

        /**
         * action_type "click boton" marks buttons, while "click enlace" marks links such as the
         * forgot-password and register events.
         */
        public LoginAccessButtonClick() {
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "login"),
                            new Pair<>("action_type", "click boton"),
                            new Pair<>("element_text", "acceder"),
                            new Pair<>("page_module", "ams-app-login")));
        }
    }

    public static final class LoginRegisterLinkClick extends AnalyticsEvent {
        public static final LoginRegisterLinkClick INSTANCE = new LoginRegisterLinkClick();

        public LoginRegisterLinkClick() {
            // Shares module_element "login" and page_module "ams-app-login" with the other login
            // clicks; only element_text and action_type tell them apart.
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "login"),
                            new Pair<>("action_type", "click enlace"),
                            new Pair<>("element_text", "registrar usuario"),
                            new Pair<>("page_module", "ams-app-login")));
        }
    }

    /**
     * Supplies only the tab label; LoginTabEvent fills in the event name, action_type "click tab",
     * module_element and page_module.
     */
    public static final class LoginClientAreaTab extends LoginTabEvent {
        public static final LoginClientAreaTab INSTANCE = new LoginClientAreaTab();

        public LoginClientAreaTab() {
            super("acceso a espacio cliente");
        }
    }

    public static final class LoginLifePensionsTab extends LoginTabEvent {
        public static final LoginLifePensionsTab INSTANCE = new LoginLifePensionsTab();

        public LoginLifePensionsTab() {
            // Produces element_text "acceso a vida y pensiones", the same label that
            // LoginLifePensionsPortalButton uses as the prefix of its own text.
            super("acceso a vida y pensiones");
        }
    }

    /**
     * Left non-final so the tab singletons can extend it; it can also be built directly with any
     * label, giving a per-call event with the same fixed keys.
     */
    public static class LoginTabEvent extends AnalyticsEvent {
        public LoginTabEvent(String elementText) {
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "login"),
                            new Pair<>("action_type", "click tab"),
                            new Pair<>("element_text", elementText),
                            new Pair<>("page_module", "ams-app-login")));
        }
    }

    public static final class LoginLifePensionsPortalButton extends AnalyticsEvent {
        public static final LoginLifePensionsPortalButton INSTANCE = new LoginLifePensionsPortalButton();

        public LoginLifePensionsPortalButton() {
            // The text nests the tab label and the button label with "::", so the button is
            // reported as part of the "acceso a vida y pensiones" tab.
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "login"),
                            new Pair<>("action_type", "click boton"),
                            new Pair<>("element_text", "acceso a vida y pensiones::ir al portal de vida y pensiones"),
                            new Pair<>("page_module", "ams-app-login")));
        }
    }

    /* --- RECUPERA TU CONTRASEÑA --- */

    public static final class RecoverPasswordBackButton extends AnalyticsEvent {
        public static final RecoverPasswordBackButton INSTANCE = new RecoverPasswordBackButton();

        public RecoverPasswordBackButton() {
            // module_element changes to "recupera tu contrasena", but page_module stays
            // "ams-app-login", so these clicks are grouped under the login module.
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "recupera tu contrasena"),
                            new Pair<>("action_type", "click boton"),
                            new Pair<>("element_text", "volver al login"),
                            new Pair<>("page_module", "ams-app-login")));
        }
    }

    public static final class RecoverPasswordSendButton extends AnalyticsEvent {
        public static final RecoverPasswordSendButton INSTANCE = new RecoverPasswordSendButton();

        public RecoverPasswordSendButton() {
            // Same keys as the back button; only element_text ("enviar" against "volver al login")
            // differs.
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "recupera tu contrasena"),
                            new Pair<>("action_type", "click boton"),
                            new Pair<>("element_text", "enviar"),
                            new Pair<>("page_module", "ams-app-login")));
        }
    }

    /* --- MENU LATERAL --- */

    public static final class PreferencesLocationToggle extends AnalyticsEvent {
        /**
         * Built per call because the flag chooses the suffix after a space: true gives
         * "ajustes::geolocalizacion on" and false gives "ajustes::geolocalizacion off".
         */
        public PreferencesLocationToggle(boolean isEnabled) {
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "preferencias"),
                            new Pair<>("action_type", "click selector"),
                            new Pair<>("element_text", "ajustes::geolocalizacion ".concat(isEnabled ? "on" : "off")),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    public static final class PreferencesNotificationsToggle extends AnalyticsEvent {
        public PreferencesNotificationsToggle(boolean isEnabled) {
            // Same pattern as the location toggle: true gives "ajustes::notificaciones on", false
            // "ajustes::notificaciones off".
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "preferencias"),
                            new Pair<>("action_type", "click selector"),
                            new Pair<>("element_text", "ajustes::notificaciones ".concat(isEnabled ? "on" : "off")),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    public static final class PreferencesBiometricToggle extends AnalyticsEvent {
        public PreferencesBiometricToggle(boolean isEnabled) {
            // true gives "ajustes::biometrico on", false "ajustes::biometrico off"; the "ajustes"
            // prefix places all three selectors inside the section that SettingsToggle opens and
            // closes.
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "preferencias"),
                            new Pair<>("action_type", "click selector"),
                            new Pair<>("element_text", "ajustes::biometrico ".concat(isEnabled ? "on" : "off")),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    public static final class LegalNoticeToggle extends AnalyticsEvent {
        public LegalNoticeToggle(boolean isExpanded) {
            // action_type "click desplegable" marks section headers. The flag chooses the verb
            // directly: isExpanded true gives "aviso legal::plegar" and false gives "aviso
            // legal::desplegar".
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "preferencias"),
                            new Pair<>("action_type", "click desplegable"),
                            new Pair<>("element_text", "aviso legal::".concat(isExpanded ? "plegar" : "desplegar")),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    public static final class SettingsToggle extends AnalyticsEvent {
        public SettingsToggle(boolean isExpanded) {
            // Same mapping for the settings section: true gives "ajustes::plegar", false
            // "ajustes::desplegar".
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "preferencias"),
                            new Pair<>("action_type", "click desplegable"),
                            new Pair<>("element_text", "ajustes::".concat(isExpanded ? "plegar" : "desplegar")),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    public static final class AgencyToggle extends AnalyticsEvent {
        public AgencyToggle(boolean isExpanded) {
            // Same mapping for the agency section: true gives "tu agencia::plegar", false "tu
            // agencia::desplegar".
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "preferencias"),
                            new Pair<>("action_type", "click desplegable"),
                            new Pair<>("element_text", "tu agencia::".concat(isExpanded ? "plegar" : "desplegar")),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    public static final class LegalInfoLink extends AnalyticsEvent {
        public static final LegalInfoLink INSTANCE = new LegalInfoLink();

        public LegalInfoLink() {
            // Links inside the legal section use the "aviso legal::" prefix so they can be grouped
            // with LegalNoticeToggle, which uses the same prefix.
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "preferencias"),
                            new Pair<>("action_type", "click enlace"),
                            new Pair<>("element_text", "aviso legal::informacion legal"),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    public static final class AccessibilityLink extends AnalyticsEvent {
        public static final AccessibilityLink INSTANCE = new AccessibilityLink();

        public AccessibilityLink() {
            // Accessibility link under the same "aviso legal::" prefix.
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "preferencias"),
                            new Pair<>("action_type", "click enlace"),
                            new Pair<>("element_text", "aviso legal::accesibilidad"),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    public static final class PrivacyPolicyLink extends AnalyticsEvent {
        public static final PrivacyPolicyLink INSTANCE = new PrivacyPolicyLink();

        public PrivacyPolicyLink() {
            // Privacy policy link under the same "aviso legal::" prefix.
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "preferencias"),
                            new Pair<>("action_type", "click enlace"),
                            new Pair<>("element_text", "aviso legal::politica de privacidad"),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    public static final class CookiePolicyLink extends AnalyticsEvent {
        public static final CookiePolicyLink INSTANCE = new CookiePolicyLink();

        public CookiePolicyLink() {
            // Cookie policy link under the same "aviso legal::" prefix.
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "preferencias"),
                            new Pair<>("action_type", "click enlace"),
                            new Pair<>("element_text", "aviso legal::politica de cookies"),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    public static final class DataProtectionLink extends AnalyticsEvent {
        public static final DataProtectionLink INSTANCE = new DataProtectionLink();

        public DataProtectionLink() {
            // Data protection link under the same "aviso legal::" prefix; only the text after "::"
            // differs from the other legal links.
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "preferencias"),
                            new Pair<>("action_type", "click enlace"),
                            new Pair<>("element_text", "aviso legal::politica sobre proteccion de datos personales"),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    public static final class MedicalChartLink extends AnalyticsEvent {
        public static final MedicalChartLink INSTANCE = new MedicalChartLink();

        public MedicalChartLink() {
            // Top-level side-menu links have no section prefix, so element_text is just the item
            // label.
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "preferencias"),
                            new Pair<>("action_type", "click enlace"),
                            new Pair<>("element_text", "cuadro medico"),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    public static final class HelpLink extends AnalyticsEvent {
        public static final HelpLink INSTANCE = new HelpLink();

        public HelpLink() {
            // Plain "ayuda" with no "::" part, which tells this link apart from HelpToggle, whose
            // text always has "ayuda::" followed by a verb.
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "preferencias"),
                            new Pair<>("action_type", "click enlace"),
                            new Pair<>("element_text", "ayuda"),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    /**
     * Unlike HelpLink, this has no INSTANCE, because its element_text depends on the flag passed
     * to each call.
     */
    public static final class HelpToggle extends AnalyticsEvent {
        /**
         * The help section of the side menu. The mapping matches LegalNoticeToggle: true gives
         * "ayuda::plegar" and false gives "ayuda::desplegar".
         */
        public HelpToggle(boolean isExpanded) {
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "preferencias"),
                            new Pair<>("action_type", "click desplegable"),
                            new Pair<>("element_text", "ayuda::".concat(isExpanded ? "plegar" : "desplegar")),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    public static final class ContractProductsLink extends AnalyticsEvent {
        public static final ContractProductsLink INSTANCE = new ContractProductsLink();

        public ContractProductsLink() {
            // Top-level side-menu link with no section prefix.
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "preferencias"),
                            new Pair<>("action_type", "click enlace"),
                            new Pair<>("element_text", "contratar productos"),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    public static final class ProfileLink extends AnalyticsEvent {
        public static final ProfileLink INSTANCE = new ProfileLink();

        public ProfileLink() {
            // Top-level side-menu link with no section prefix.
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "preferencias"),
                            new Pair<>("action_type", "click enlace"),
                            new Pair<>("element_text", "mi perfil"),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    public static final class CloseSessionLink extends AnalyticsEvent {
        public static final CloseSessionLink INSTANCE = new CloseSessionLink();

        public CloseSessionLink() {
            // Top-level side-menu link; the event only records the click and carries no logout
            // outcome.
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "preferencias"),
                            new Pair<>("action_type", "click enlace"),
                            new Pair<>("element_text", "cerrar sesion"),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    /* --- MENU PRINCIPAL --- */

    public static final class MainMenuHomeSelect extends AnalyticsEvent {
        public static final MainMenuHomeSelect INSTANCE = new MainMenuHomeSelect();

        public MainMenuHomeSelect() {
            // Main-menu events use event name "select_content", the key content_type "main menu
            // ac" in place of module_element, and action_type "click seccion". page_module is
            // still "ams-app-aside", the same value the side-menu events send.
            super("select_content",
                    MapsKt.hashMapOf(new Pair<>("content_type", "main menu ac"),
                            new Pair<>("action_type", "click seccion"),
                            new Pair<>("element_text", "inicio"),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    public static final class MainMenuProductsSelect extends AnalyticsEvent {
        public static final MainMenuProductsSelect INSTANCE = new MainMenuProductsSelect();

        public MainMenuProductsSelect() {
            // Same as the home entry except element_text "productos".
            super("select_content",
                    MapsKt.hashMapOf(new Pair<>("content_type", "main menu ac"),
                            new Pair<>("action_type", "click seccion"),
                            new Pair<>("element_text", "productos"),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    public static final class MainMenuReceiptsSelect extends AnalyticsEvent {
        public static final MainMenuReceiptsSelect INSTANCE = new MainMenuReceiptsSelect();

        public MainMenuReceiptsSelect() {
            // Same as the home entry except element_text "recibos".
            super("select_content",
                    MapsKt.hashMapOf(new Pair<>("content_type", "main menu ac"),
                            new Pair<>("action_type", "click seccion"),
                            new Pair<>("element_text", "recibos"),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    public static final class MainMenuProfileSelect extends AnalyticsEvent {
        public static final MainMenuProfileSelect INSTANCE = new MainMenuProfileSelect();

        public MainMenuProfileSelect() {
            // Same as the home entry except element_text "perfil".
            super("select_content",
                    MapsKt.hashMapOf(new Pair<>("content_type", "main menu ac"),
                            new Pair<>("action_type", "click seccion"),
                            new Pair<>("element_text", "perfil"),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    public static final class MainMenuMoreSelect extends AnalyticsEvent {
        public static final MainMenuMoreSelect INSTANCE = new MainMenuMoreSelect();

        public MainMenuMoreSelect() {
            // Same as the home entry except element_text "mas".
            super("select_content",
                    MapsKt.hashMapOf(new Pair<>("content_type", "main menu ac"),
                            new Pair<>("action_type", "click seccion"),
                            new Pair<>("element_text", "mas"),
                            new Pair<>("page_module", "ams-app-aside")));
        }
    }

    /* --- CONSENTIMIENTO --- */

    public static final class ConsentConfirmClick extends AnalyticsEvent {
        public ConsentConfirmClick(boolean isLocationEnabled, boolean isNotificationsEnabled,
                boolean isBiometricEnabled) {
            // The only event here with a form_fields key, which records all three choices at once.
            // Java string concatenation writes each boolean as "true" or "false", not "on"/"off"
            // as in the single toggles, so (true, false, true) gives "localizacion
            // true::notificationes false::biometrico true". page_module "ams-apc-consentimiento"
            // separates this screen from the side menu, even though module_element is also
            // "preferencias".
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "preferencias"),
                            new Pair<>("action_type", "click boton"),
                            new Pair<>("element_text", "preferencias de uso::confirmar"),
                            new Pair<>("form_fields", "localizacion " + isLocationEnabled + "::notificationes "
                                    + isNotificationsEnabled + "::biometrico " + isBiometricEnabled),
                            new Pair<>("page_module", "ams-apc-consentimiento")));
        }
    }

    /* --- ACTUALIZAR APP --- */

    public static final class UpdateAppConfirmButton extends AnalyticsEvent {
        public static final UpdateAppConfirmButton INSTANCE = new UpdateAppConfirmButton();

        public UpdateAppConfirmButton() {
            // The update modal events use page_module "ams-app-update" and module_element "modal
            // actualizacion app"; the confirm and cancel events differ only in element_text.
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "modal actualizacion app"),
                            new Pair<>("action_type", "click boton"),
                            new Pair<>("element_text", "actualizar"),
                            new Pair<>("page_module", "ams-app-update")));
        }
    }

    public static final class UpdateAppCancelButton extends AnalyticsEvent {
        public static final UpdateAppCancelButton INSTANCE = new UpdateAppCancelButton();

        public UpdateAppCancelButton() {
            // Cancel button of the same modal, element_text "cancelar".
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "modal actualizacion app"),
                            new Pair<>("action_type", "click boton"),
                            new Pair<>("element_text", "cancelar"),
                            new Pair<>("page_module", "ams-app-update")));
        }
    }

    /* --- ASISTENTE VOZ --- */

    public static final class VoiceAssistantYes extends VoiceAssistantQuestion {
        public static final VoiceAssistantYes INSTANCE = new VoiceAssistantYes();

        public VoiceAssistantYes() {
            // Yields element_text "quieres que te ayude::si".
            super("si");
        }
    }

    public static final class VoiceAssistantNo extends VoiceAssistantQuestion {
        public static final VoiceAssistantNo INSTANCE = new VoiceAssistantNo();

        public VoiceAssistantNo() {
            // Yields element_text "quieres que te ayude::no".
            super("no");
        }
    }

    /**
     * Appends the answer after the fixed question and "::", so an answer "x" gives "quieres que te
     * ayude::x"; open so the yes and no singletons can extend it.
     */
    public static class VoiceAssistantQuestion extends AnalyticsEvent {
        public VoiceAssistantQuestion(String answer) {
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "asistente de voz ac"),
                            new Pair<>("action_type", "click boton"),
                            new Pair<>("element_text", "quieres que te ayude::".concat(answer)),
                            new Pair<>("page_module", "ams-app-asistente-voz")));
        }
    }

    public static final class VoiceAssistantOpenClaimButton extends AnalyticsEvent {
        public static final VoiceAssistantOpenClaimButton INSTANCE = new VoiceAssistantOpenClaimButton();

        public VoiceAssistantOpenClaimButton() {
            // Same module and page as the yes/no answers, but the text has no question prefix
            // because it is a standalone button.
            super("navigation",
                    MapsKt.hashMapOf(new Pair<>("module_element", "asistente de voz ac"),
                            new Pair<>("action_type", "click boton"),
                            new Pair<>("element_text", "asistente para abrir siniestro por voz"),
                            new Pair<>("page_module", "ams-app-asistente-voz")));
        }
    }

    /* --- ONBOARDING - COMENZAR REGISTRO --- */

    public static final class RegisterStartScreenView extends AnalyticsEvent {
        public RegisterStartScreenView() {
            // Same keys as LoginScreenView, but screen_class joins section and screen with "::"
            // ("registro::comenzar registro"), while screen_name and page_section2 hold only the
            // screen and page_section1 holds only the section.
            super("screen_view",
                    MapsKt.hashMapOf(new Pair<>("site_environment", "production"),
                            new Pair<>("page_type", "area privada"),
                            new Pair<>("site_department", "area privada"),
                            new Pair<>("screen_class", "registro::comenzar registro"),
                            new Pair<>("screen_name", "comenzar registro"),
                            new Pair<>("page_section1", "registro"),
                            new Pair<>("page_section2", "comenzar registro")));
        }
    }

    public static final class RegisterDniError extends AnalyticsEvent {
        public static final RegisterDniError INSTANCE = new RegisterDniError();

        public RegisterDniError() {
            // Error events add error_type, error_code and error_message to the four click keys and
            // processStepNumber, eight entries in all. element_text and error_message carry the
            // same sentence. processStepNumber "0" puts the error on the same step as the start
            // screen buttons.
            super("onboarding",
                    MapsKt.hashMapOf(new Pair<>("module_element", "registro"),
                            new Pair<>("action_type", "error"),
                            new Pair<>("element_text", "revisa que el dni tiene 8 digitos y letras"),
                            new Pair<>("page_module", "ams-app-onboarding"),
                            new Pair<>("error_type", "dni incorrecto"),
                            new Pair<>("error_code", ""),
                            new Pair<>("error_message", "revisa que el dni tiene 8 digitos y letras"),
                            new Pair<>("processStepNumber", "0")));
        }
    }

    public static final class RegisterStartButton extends RegisterClickBase {
        public static final RegisterStartButton INSTANCE = new RegisterStartButton();

        public RegisterStartButton() {
            // The suffix starts with "::" because RegisterClickBase joins it to the prompt text
            // with no separator of its own.
            super("::comenzar registro");
        }
    }

    public static final class RegisterAlreadyRegisteredButton extends RegisterClickBase {
        public static final RegisterAlreadyRegisteredButton INSTANCE = new RegisterAlreadyRegisteredButton();

        public RegisterAlreadyRegisteredButton() {
            // Second button on the start step, again with its own leading "::".
            super("::ya estoy registrado/a, ir al acceso");
        }
    }

    public static class RegisterClickBase extends AnalyticsEvent {
        /**
         * Joins the suffix straight onto the fixed prompt sentence, so a suffix must bring its own
         * "::" (e.g. "::comenzar registro" gives "<prompt>::comenzar registro"). processStepNumber
         * is "0", and every onboarding event keeps it as a string.
         */
        public RegisterClickBase(String suffix) {
            super("onboarding",
                    MapsKt.hashMapOf(new Pair<>("module_element", "registro"),
                            new Pair<>("action_type", "click boton"),
                            new Pair<>("element_text", "para registrarse, debes ser cliente de acme seguros".concat(suffix)),
                            new Pair<>("page_module", "ams-app-onboarding"),
                            new Pair<>("processStepNumber", "0")));
        }
    }

    /* --- ONBOARDING - REGISTRO PASO 1 --- */

    public static final class RegisterClick extends AnalyticsEvent {
        /**
         * Step-one clicks take their whole element_text from the caller, so there is no INSTANCE
         * and each call builds a new map; processStepNumber is "1".
         */
        public RegisterClick(String elementText) {
            super("onboarding",
                    MapsKt.hashMapOf(new Pair<>("module_element", "registro"),
                            new Pair<>("action_type", "click boton"),
                            new Pair<>("element_text", elementText),
                            new Pair<>("page_module", "ams-app-onboarding"),
                            new Pair<>("processStepNumber", "1")));
        }
    }

    /* --- ONBOARDING - VERIFICACION EMAIL --- */

    public static final class VerificationEmailSentResendLink extends OnboardingVerificationEvent {
        public static final VerificationEmailSentResendLink INSTANCE = new VerificationEmailSentResendLink();

        public VerificationEmailSentResendLink() {
            // The "sent" and "resent" variants differ only in "enviado" against "reenviado" inside
            // the text, so the two screens can be told apart.
            super("click enlace",
                    "email de verificacion enviado con codigo de seguridad::no ha llegado, enviar de nuevo");
        }
    }

    public static final class VerificationEmailResentResendLink extends OnboardingVerificationEvent {
        public static final VerificationEmailResentResendLink INSTANCE = new VerificationEmailResentResendLink();

        public VerificationEmailResentResendLink() {
            super("click enlace",
                    "email de verificacion reenviado con codigo de seguridad::no ha llegado, enviar de nuevo");
        }
    }

    public static final class VerificationEmailSentChangeMethodButton extends OnboardingVerificationEvent {
        public static final VerificationEmailSentChangeMethodButton INSTANCE = new VerificationEmailSentChangeMethodButton();

        public VerificationEmailSentChangeMethodButton() {
            // Same screen as the sent resend link but a button, so action_type is "click boton"
            // rather than "click enlace".
            super("click boton", "email de verificacion enviado con codigo de seguridad::cambiar forma de envio");
        }
    }

    public static final class VerificationEmailResentChangeMethodButton extends OnboardingVerificationEvent {
        public static final VerificationEmailResentChangeMethodButton INSTANCE = new VerificationEmailResentChangeMethodButton();

        public VerificationEmailResentChangeMethodButton() {
            // Button on the resent screen, matching the sent-screen change-method button apart
            // from "reenviado".
            super("click boton", "email de verificacion reenviado con codigo de seguridad::cambiar forma de envio");
        }
    }

    public static class OnboardingVerificationEvent extends AnalyticsEvent {
        /**
         * Takes action_type as well as the text, so links and buttons on the verification screens
         * share this base; processStepNumber is "2", the step after RegisterClick's "1".
         */
        public OnboardingVerificationEvent(String actionType, String elementText) {
            super("onboarding",
                    MapsKt.hashMapOf(new Pair<>("module_element", "registro"),
                            new Pair<>("action_type", actionType),
                            new Pair<>("element_text", elementText),
                            new Pair<>("page_module", "ams-app-onboarding"),
                            new Pair<>("processStepNumber", "2")));
        }
    }
}
