/*
 * Stand-in: the back end's job plug-in point. Each group of the back end's message ids (JOBCODEs)
 * is one class named *Jobs in this package that implements this interface; StandinServer finds
 * every such class next to itself at start and lets it register its handlers.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public interface Jobs {

    /** Registers this group's handlers, each under its JOBCODE and path. */
    void register(Routes routes);

    interface Routes {
        /** path without a leading slash, as ApiManager posts it, e.g. "api/card/get". */
        void on(String jobCode, String path, Handler handler);
    }

    interface Handler {
        /**
         * Returns the response BODY (sealed by the server), or null for ids whose answer has no
         * body. Runs while the caller holds the state's lock.
         */
        JsonObject handle(Call call) throws Refusal;
    }

    /** An answer other than "000000": RET_CODE and RET_MSG, no BODY. */
    final class Refusal extends Exception {
        final String code;

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its header, its opened body and the shared state. */
    final class Call {
        public final String jobCode;
        public final String path;
        public final JsonObject header;
        public final JsonObject body;
        public final State state;
        private String retMsg = "OK";

        Call(String jobCode, String path, JsonObject header, JsonObject body, State state) {
            this.jobCode = jobCode;
            this.path = path;
            this.header = header;
            this.body = body;
            this.state = state;
        }

        /** The device id the client puts in every header (32 hex, no hyphens). */
        public String uuid() {
            return text(header, "UUID");
        }

        /** The header's device id; refused when there is none. */
        public String device() throws Refusal {
            if (uuid().isEmpty()) {
                throw new Refusal("000011", "No device id in the header");
            }
            return uuid();
        }

        /** The card by CARD_ID, open and held by the device devUuid. */
        public State.Card card(String cardId, String devUuid) throws Refusal {
            State.Card card = state.cards.get(cardId);
            if (card == null) {
                throw new Refusal("000131", "No card " + cardId);
            }
            if (!card.uuid.equals(devUuid)) {
                throw new Refusal("000132", "Card " + cardId + " is registered to another device");
            }
            if (card.closed()) {
                throw new Refusal("000133", "Card " + cardId + " is closed");
            }
            return card;
        }

        /** The open card of the requesting device (for ids whose request names no card). */
        public State.Card deviceCard() throws Refusal {
            State.Card card = state.cardOf(device());
            if (card == null) {
                throw new Refusal("000134", "No card is issued to this device");
            }
            return card;
        }

        /** A body field as a string; "" when absent or null. */
        public String str(String name) {
            return text(body, name);
        }

        /** A body field as a number; 0 when absent, null or not a number. */
        public long num(String name) {
            String s = str(name);
            try {
                return s.isEmpty() ? 0 : Long.parseLong(s.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** Sets the RET_MSG of a successful answer. */
        public void message(String msg) {
            retMsg = msg;
        }

        String message() {
            return retMsg;
        }

        static String text(JsonObject o, String name) {
            JsonElement e = o == null ? null : o.get(name);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }
}
