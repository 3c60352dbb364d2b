// Stand-in for AndroidX's Person, with its conversion to the platform Person.
package notification;

import android.app.Person;

public final class NotificationPerson {
    public CharSequence name;

    public static final class Converter {
        public static Person toPlatform(NotificationPerson person) {
            // Copies only the name, while AndroidX also copies the icon, uri, key and flags.
            return new Person.Builder().setName(person.name).build();
        }
    }
}
