/* Stand-in back-end (see StandInServer): the endpoints of the contact screens. */
package standin.server;

import java.util.Map;

class ContactApi {

    static void register(final StandInServer s) {
        // The app's contact records: {"List":[{contact_name, tel_name, tel_no, address, x, y (BD-09)}]}
        s.route("/Contact.asmx/ContactList", new StandInServer.Route() {
            public Object answer(Map<String, String> p) {
                return StandInServer.list(s.where("contacts", "APP_ID", StandInServer.appId(p)));
            }
        });
    }
}
