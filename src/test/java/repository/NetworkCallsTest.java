package repository;


import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.model.ApiErrorModel;
import api.model.InteractionDataModel;
import api.model.LoginApiAssistantPolicyTokenModel;
import api.model.LoginRequestModel;
import api.model.PushNotificationsModel;
import api.model.PushNotificationsRequestModel;
import api.model.RegisterModel;
import api.model.RegisterRequestData;
import api.model.RegisterStepRequest;
import api.model.RegistableModel;
import api.model.RegistableRequestModel;
import api.model.Result;
import api.model.UserInfoModel;
import api.model.UserProfileModel;

import io.reactivex.observers.TestObserver;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

import usecase.ConsentPushNotificationsUseCase;
import usecase.GetUserByNifUseCase;
import usecase.GetUserInfoUseCase;
import usecase.GetUserProfileInfoUseCase;
import usecase.GetAccessTokenUseCase;
import usecase.RegisterUserUseCase;
import usecase.RegistableUseCase;
import usecase.SaveInteractionUseCase;
import usecase.GetUserApiLoginUseCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Each call of the data layer, from its use case as the app's Koin graph builds it, over HTTP to
 * the stand-in server and back: a good input and a handled error each.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkCallsTest {
    /**
     * Reassigned when clientCredentialsToken restarts the server with other data, so tearDown
     * still stops the one that is running.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = DataLayer.start(null);
    }

    @After
    public void tearDown() {
        DataLayer.stop(server);
    }

    private String clientToken() {
        // Takes the first emitted value. If the call failed, values() is empty and get(0) throws
        // IndexOutOfBoundsException.
        return DataLayer.await(DataLayer.get(GetAccessTokenUseCase.class).execute(Unit.INSTANCE)).values().get(0);
    }

    /** The HTTP status the server answered, as the repository's error model carries it. */
    private static String status(TestObserver<?> observer) {
        // Casts the first error. An error of another type gives ClassCastException, and no error
        // gives IndexOutOfBoundsException. The status comes back as text, such as "404".
        return ((ApiErrorModel) observer.errors().get(0)).type;
    }

    @Test
    public void clientCredentialsToken() throws Exception {
        assertFalse(clientToken().isEmpty());

        // A server that knows the app's client by another secret refuses it.
        server.stop();
        Path data = Files.createTempFile("customers", ".json");
        // The path is relative to the working directory. If the data text does not contain
        // DataLayer.CLIENT_SECRET, replace leaves it unchanged, the token call succeeds, and the
        // assertion below fails.
        Files.writeString(data, Files.readString(Path.of("stubs/server/standin/customers.json")).replace(DataLayer.CLIENT_SECRET, "another-secret"));
        // DataLayer.start points the HTTP client's property at the new server's base URL.
        server = DataLayer.start(data);
        // Any error type is accepted, because only refusal is checked.
        DataLayer.await(DataLayer.get(GetAccessTokenUseCase.class).execute(Unit.INSTANCE)).assertError(Throwable.class);
    }

    @Test
    public void isRegistrableByNif() {
        String token = clientToken();
        RegistableModel model = DataLayer.await(DataLayer.get(RegistableUseCase.class)
                .execute(new RegistableRequestModel(token, "Y7654321G"))).values().get(0);
        assertTrue(model.isRegistrable());
        assertFalse(model.getRegisterProcessId().isEmpty());
        // Shows that the use case sent the client token as a Bearer Authorization header.
        assertEquals("Bearer " + token, last().header("Authorization"));

        // An unknown NIF comes back as a handled 404 error, not as a value.
        assertEquals("404", status(DataLayer.await(DataLayer.get(RegistableUseCase.class)
                .execute(new RegistableRequestModel(token, "00000000T")))));
    }

    @Test
    public void registerStepSmsThenCode() {
        String token = clientToken();
        RegistableModel registrable = DataLayer.await(DataLayer.get(RegistableUseCase.class)
                .execute(new RegistableRequestModel(token, "Y7654321G"))).values().get(0);
        // The same process id is passed to every registration step that follows.
        String process = registrable.getRegisterProcessId();

        // Step 1 with a null code asks for the SMS. The answer carries optId, and the request
        // query is pasoRegistro=sms.
        RegisterModel sms = step(token, registrable.getClient(), process, 1, null).values().get(0);
        assertNotNull(sms.optId);
        assertEquals("pasoRegistro=sms", last().query());
        // The code sent for this NIF is read straight from the server.
        String code = StandInServer.lastCode("Y7654321G");
        // The wrong code is chosen so it can never equal the real one: if the real code is
        // "000000", "111111" is used instead.
        String wrong = "000000".equals(code) ? "111111" : "000000";
        // A wrong code is reported as OTP_INVALIDA inside a successful value, not as an error.
        assertEquals("OTP_INVALIDA", step(token, registrable.getClient(), process, 2, wrong).values().get(0).verificationCode);
        assertEquals("OTP_VALIDA", step(token, registrable.getClient(), process, 2, code).values().get(0).verificationCode);

        // A process id the server does not know gives 404.
        assertEquals("404", status(step(token, registrable.getClient(), "no-such-process", 1, null)));
    }

    private TestObserver<RegisterModel> step(String token, String client, String process, int step, String code) {
        // Only client, process, code and the fixed phone number are set. Every other field is
        // null, or 0 for the last one.
        RegisterRequestData data = new RegisterRequestData(client, process, null, null, null, code, null, "655443322", 0);
        return DataLayer.await(DataLayer.get(RegisterUserUseCase.class).execute(new RegisterStepRequest(data, step, token)));
    }

    @Test
    public void setAndReadPushConsent() throws Exception {
        // Consent calls need the customer's token, which login stores in the token storage.
        DataLayer.login("12345678Z", "Rentevia2024!");
        PushNotificationsModel set = DataLayer.await(DataLayer.get(ConsentPushNotificationsUseCase.class)
                .execute(new PushNotificationsRequestModel("12345678Z", "device-1", 1))).values().get(0);
        assertEquals(1, set.idStatus);
        // The request body must carry the device id in the field dispositivo.
        assertTrue(last().body().contains("\"dispositivo\":\"device-1\""));
        // The consent is read back by NIF, so it must have been stored on the server.
        PushNotificationsModel read = DataLayer.await(DataLayer.get(GetUserByNifUseCase.class).execute("12345678Z")).values().get(0);
        assertEquals("device-1", read.idDevice);
        assertEquals(1, read.idStatus);

        // Status value 3 is refused with 400, while 1 was accepted above.
        assertEquals("400", status(DataLayer.await(DataLayer.get(ConsentPushNotificationsUseCase.class)
                .execute(new PushNotificationsRequestModel("12345678Z", "device-1", 3)))));
        // While logged in as 12345678Z, asking for another customer's NIF gives 403.
        assertEquals("403", status(DataLayer.await(DataLayer.get(GetUserByNifUseCase.class).execute("87654321X"))));
    }

    @Test
    public void saveInteraction() throws Exception {
        DataLayer.login("12345678Z", "Rentevia2024!");
        DataLayer.await(DataLayer.get(SaveInteractionUseCase.class).execute(new InteractionDataModel("1000101"))).assertValue(true);
        // The interaction type travels in the query as tipoInteraccion=LGN.
        assertEquals("tipoInteraccion=LGN", last().query());

        // An unknown client id gives 404.
        assertEquals("404", status(DataLayer.await(DataLayer.get(SaveInteractionUseCase.class)
                .execute(new InteractionDataModel("9999999")))));
    }

    @Test
    public void userProfile() throws Exception {
        GetUserProfileInfoUseCase useCase = DataLayer.get(GetUserProfileInfoUseCase.class);
        // Before login, the suspend use case returns Result.Error instead of throwing.
        assertTrue(DataLayer.<Result<UserProfileModel>>suspend(useCase::execute) instanceof Result.Error);

        DataLayer.login("12345678Z", "Rentevia2024!");
        // The cast throws ClassCastException if the call returned Result.Error.
        UserProfileModel profile = ((Result.Success<UserProfileModel>) DataLayer.<Result<UserProfileModel>>suspend(useCase::execute)).data;
        assertEquals("Ana", profile.name);
        assertEquals("1000101", profile.clientId);
        assertEquals("Oficina Madrid Centro", profile.agencyName);
        assertEquals("AG", profile.codeMediationChannel);

        // The access token expires: the server's 401 makes the client refresh it once and ask again.
        server.advanceClock(301);
        // Success after the clock moves shows that the expiry is handled inside the client, with
        // no new login.
        assertTrue(DataLayer.<Result<UserProfileModel>>suspend(useCase::execute) instanceof Result.Success);
    }

    @Test
    public void userInfo() throws Exception {
        GetUserInfoUseCase useCase = DataLayer.get(GetUserInfoUseCase.class);
        assertTrue(DataLayer.<Result<UserInfoModel>>suspend(useCase::execute) instanceof Result.Error);

        DataLayer.login("87654321X", "Marta.2023");
        UserInfoModel info = ((Result.Success<UserInfoModel>) DataLayer.<Result<UserInfoModel>>suspend(useCase::execute)).data;
        // The name is compared as the server sends it, double space included, so any trimming or
        // collapsing of spaces breaks this.
        assertEquals("Marta  Isabel", info.name);
        assertFalse(info.id.isEmpty());
    }

    @Test
    public void assistantLoginPolicyTokens() throws Exception {
        DataLayer.login("12345678Z", "Rentevia2024!");
        // With null as the first field, the answer holds the tokens of both policies.
        LoginApiAssistantPolicyTokenModel[] tokens = DataLayer.await(DataLayer.get(GetUserApiLoginUseCase.class)
                .execute(new LoginRequestModel(null, "12345678Z", "device-1", "NIF", null))).values().get(0).policyTokens;
        // Each policy becomes "id=token" in answer order, and the list comparison makes that order
        // matter.
        List<String> pairs = new ArrayList<>();
        for (LoginApiAssistantPolicyTokenModel token : tokens) {
            pairs.add(token.idPoliza + "=" + token.token);
        }
        assertEquals(Arrays.asList("40012345=ast-4f9c2a71e8b3", "40067890=ast-9d03b6c4a215"), pairs);

        assertEquals("404", status(DataLayer.await(DataLayer.get(GetUserApiLoginUseCase.class)
                .execute(new LoginRequestModel(99999999, "12345678Z", "device-1", "NIF", null)))));
    }

    private StandInServer.Recorded last() {
        // Reads the server's recorded list at call time. With no request recorded, get(-1) throws
        // IndexOutOfBoundsException.
        List<StandInServer.Recorded> requests = server.requests();
        return requests.get(requests.size() - 1);
    }
}
