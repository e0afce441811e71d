/* Stand-in back-end (see StandInServer): the endpoints of the member screens. */
package standin.server;

class MemberApi {

    static void register(final StandInServer s) {
    }
}
