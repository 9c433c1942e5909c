/*
 * Holds one shared ObjectIdentifier constant, created once when the interface is initialized.
 */
package dy;

import cy.ObjectIdentifier;

public interface OidConstants {
    ObjectIdentifier identifier = new ObjectIdentifier("1.2.250.1.223.101.256.1");
}
