package signing;

import api.model.Event;

import rx.operators.CompletableCreate;

public interface JwtSigner {

    /**
     * Accepts any number of string values, including none, alongside the event.
     */
    CompletableCreate sign(Event event, String... values);
}
