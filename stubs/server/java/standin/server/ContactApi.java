/* Stand-in back-end (see StandInServer): the endpoints of the contact screens. */
package standin.server;

class ContactApi {

    static void register(final StandInServer s) {
    }
}
