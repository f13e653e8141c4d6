/*
 * Restores backed-up contact records into the Android contacts provider. insertMergedContact shows
 * a progress dialog and runs insertContacts on a background thread, then reports completion back
 * on the UI thread. insertContacts builds one batch of provider operations per contact: a
 * raw-contact insert first, then data rows that take its new id by back reference. It applies the
 * batch and writes the new raw contact id, contact id and lookup key back into the contact's
 * model. The label helpers turn stored label text into provider type constants, and any text they
 * do not recognise is kept as a custom label. Status and progress reach the screen through Handler
 * messages coded by RestoreBackup.
 */
package com.syvonia.sharenow.util;

import android.app.ProgressDialog;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.syvonia.sharenow.log.Address;
import com.syvonia.sharenow.log.Contact;
import com.syvonia.sharenow.log.Email;
import com.syvonia.sharenow.log.Event;
import com.syvonia.sharenow.log.IM;
import com.syvonia.sharenow.log.PhoneNumberModel;
import com.syvonia.sharenow.log.Relationship;
import com.syvonia.sharenow.log.RestoreBackup;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PhoneBookUtils {
    private static final String TAG = PhoneBookUtils.class.getName();

    /**
     * Matching ignores case, so "work fax" gives TYPE_FAX_WORK. Null or any other text, such as
     * "Car", gives TYPE_CUSTOM. insertContacts then writes that original text as the phone LABEL,
     * so the user's own label survives the restore.
     */
    private static int getPhoneLabelType(String type) {
        if (type == null) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM;
        } else if (type.equalsIgnoreCase("Home")) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
        } else if (type.equalsIgnoreCase("Mobile")) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
        } else if (type.equalsIgnoreCase("Work")) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
        } else if (type.equalsIgnoreCase("Work Fax")) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK;
        } else if (type.equalsIgnoreCase("Home Fax")) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME;
        } else if (type.equalsIgnoreCase("Pager")) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_PAGER;
        } else if (type.equalsIgnoreCase("Other")) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_OTHER;
        } else if (type.equalsIgnoreCase("Callback")) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_CALLBACK;
        } else if (type.equalsIgnoreCase("Main")) {
            return ContactsContract.CommonDataKinds.Phone.TYPE_MAIN;
        } else {
            return ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM;
        }
    }

    /**
     * Null and unmatched labels give TYPE_CUSTOM and are kept as LABEL by the caller.
     */
    private static int getEmailLabelType(String type) {
        if (type == null) {
            return ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM;
        } else if (type.equalsIgnoreCase("Home")) {
            return ContactsContract.CommonDataKinds.Email.TYPE_HOME;
        } else if (type.equalsIgnoreCase("Work")) {
            return ContactsContract.CommonDataKinds.Email.TYPE_WORK;
        } else if (type.equalsIgnoreCase("Other")) {
            return ContactsContract.CommonDataKinds.Email.TYPE_OTHER;
        } else if (type.equalsIgnoreCase("Mobile")) {
            return ContactsContract.CommonDataKinds.Email.TYPE_MOBILE;
        } else {
            return ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM;
        }
    }

    /**
     * Returns -1 rather than a type constant for an unrecognised protocol. insertContacts checks
     * for exactly -1 and then stores the raw string as CUSTOM_PROTOCOL, so the two must stay in
     * step. A null type also gives -1.
     */
    private static int getIMLabelType(String type) {
        // A null type cannot be compared with equalsIgnoreCase, so it is sent to the
        // custom-protocol path before any matching is tried.
        if (type == null) {
            return -1;
        } else if (type.equalsIgnoreCase("AIM")) {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_AIM;
        } else if (type.equalsIgnoreCase("MSN")) {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_MSN;
        } else if (type.equalsIgnoreCase("Yahoo")) {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_YAHOO;
        } else if (type.equalsIgnoreCase("Skype")) {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_SKYPE;
        } else if (type.equalsIgnoreCase("QQ")) {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_QQ;
        } else if (type.equalsIgnoreCase("Google Talk")) {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_GOOGLE_TALK;
        } else if (type.equalsIgnoreCase("ICQ")) {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_ICQ;
        } else if (type.equalsIgnoreCase("Jabber")) {
            return ContactsContract.CommonDataKinds.Im.PROTOCOL_JABBER;
        } else {
            return -1;
        }
    }

    /**
     * Only "Anniversary", "Other" and "Birthday" are matched, in any case. Everything else, null
     * included, gives TYPE_CUSTOM, and the caller then stores the text as the event LABEL.
     */
    private static int getEventLabelType(String type) {
        if (type == null) {
            return ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM;
        } else if (type.equalsIgnoreCase("Anniversary")) {
            return ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY;
        } else if (type.equalsIgnoreCase("Other")) {
            return ContactsContract.CommonDataKinds.Event.TYPE_OTHER;
        } else if (type.equalsIgnoreCase("Birthday")) {
            return ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY;
        } else {
            return ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM;

        }
    }

    /**
     * Matches whole labels only, ignoring case. "Referred by" must match exactly apart from case,
     * so "Referred-by" falls through to TYPE_CUSTOM and is stored as a LABEL instead.
     */
    private static int getRelationshipLabelType(String type) {
        if (type == null) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_CUSTOM;
        } else if (type.equalsIgnoreCase("Assistant")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_ASSISTANT;
        } else if (type.equalsIgnoreCase("Brother")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_BROTHER;
        } else if (type.equalsIgnoreCase("Child")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_CHILD;
        } else if (type.equalsIgnoreCase("Domestic Partner")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_DOMESTIC_PARTNER;
        } else if (type.equalsIgnoreCase("Father")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_FATHER;
        } else if (type.equalsIgnoreCase("Friend")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_FRIEND;
        } else if (type.equalsIgnoreCase("Manager")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_MANAGER;
        } else if (type.equalsIgnoreCase("Mother")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_MOTHER;
        } else if (type.equalsIgnoreCase("Parent")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_PARENT;
        } else if (type.equalsIgnoreCase("Partner")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_PARTNER;
        } else if (type.equalsIgnoreCase("Referred by")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_REFERRED_BY;
        } else if (type.equalsIgnoreCase("Relative")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_RELATIVE;
        } else if (type.equalsIgnoreCase("Sister")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_SISTER;
        } else if (type.equalsIgnoreCase("Spouse")) {
            return ContactsContract.CommonDataKinds.Relation.TYPE_SPOUSE;
        } else {
            return ContactsContract.CommonDataKinds.Relation.TYPE_CUSTOM;
        }
    }

    /**
     * Only Home, Work and Other map to fixed postal types. Any other text, or null, gives
     * TYPE_CUSTOM and is kept as the address LABEL by insertContacts.
     */
    private static int getAddressLabelType(String type) {
        if (type == null) {
            return ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM;
        } else if (type.equalsIgnoreCase("Home")) {
            return ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME;
        } else if (type.equalsIgnoreCase("Work")) {
            return ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK;
        } else if (type.equalsIgnoreCase("Other")) {
            return ContactsContract.CommonDataKinds.StructuredPostal.TYPE_OTHER;
        } else {
            return ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM;
        }
    }

    /**
     * Encodes the whole bitmap as PNG into memory for the Photo.PHOTO column. PNG is lossless, so
     * the quality argument of 100 has no effect on the output. A null bitmap would throw here, so
     * the caller checks for null first.
     */
    public static byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Shows the dialog and a status message, then inserts on a single background thread so the UI
     * thread is not blocked. Dismissal, the toast and the final message are posted back to the UI
     * thread. Message codes RestoreBackup.UPDATE_MESSAGE_OF_PROGRESS_DIALOG (status text),
     * UPDATE_PROGRESS_OF_PROGRESS_DIALOG (progress percent) and UPDATE_END (done) must match what
     * the handler expects.
     */
    public static void insertMergedContact(ArrayList<Contact> contactList, FragmentActivity curActivity, ProgressDialog progressDialog, Handler handler) {
        // The dialog is shown on the calling thread before any work starts, so it is already
        // visible while the background task runs.
        progressDialog.show();

        // This status text is sent to the handler's target before the background task is
        // submitted.
        Message message = handler.obtainMessage(RestoreBackup.UPDATE_MESSAGE_OF_PROGRESS_DIALOG, "Restoring Contacts. It may take some time. \n\nTo restore the backup properly don't press home button or close the application.");
        message.sendToTarget();

        // A single-thread executor keeps the work off the UI thread. The shutdown after submit
        // still lets this one task run to the end; it only stops new tasks being accepted.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            // A null or empty list skips the inserts, but the dialog is still dismissed, the
            // success toast still shows and UPDATE_END is still sent.
            if (contactList != null && contactList.size() > 0) {
                PhoneBookUtils.insertContacts(contactList, curActivity, handler);
            }
            // Dismissing the dialog and showing a toast touch views, so they are posted to the UI
            // thread. The isShowing check skips dismissal when the dialog is already closed.
            curActivity.runOnUiThread(() -> {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtils.showToast(curActivity, "Data successfully Restored");
                Message successMessage = handler.obtainMessage(RestoreBackup.UPDATE_END, "Operation Successful");
                successMessage.sendToTarget();

            });

        });
        executor.shutdown();
    }

    /**
     * Each contact gets its own batch. If one contact's batch throws, that is caught and printed,
     * the contacts already inserted stay in place, and the loop goes on with the next one. Every
     * data row refers back to operation index 0, the raw-contact insert.
     */
    public static void insertContacts(List<Contact> contacts, Context context, Handler handler) {

        for (int i = 0; i < contacts.size(); i++) {
            // Progress is sent before each contact is handled, as i/size*100 cast to int. For 4
            // contacts the values are 0, 25, 50 and 75, so this loop never sends 100; completion
            // is signalled by the caller's UPDATE_END.
            handler.obtainMessage(RestoreBackup.UPDATE_PROGRESS_OF_PROGRESS_DIALOG, (int) ((i / (double) contacts.size()) * 100)).sendToTarget();
            Contact contact = contacts.get(i);

            ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();

            // This must stay the first operation. Every later row uses withValueBackReference(...,
            // 0) to take this insert's new raw contact id, so putting another operation ahead of
            // it would attach the rows to the wrong result.
            ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, contact.getAccountType())
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, contact.getAccountName())
                    .build());

            // getContactModel() is not null-checked and must be present. The name row is added
            // only when the display name is non-null.
            if (contact.getContactModel().getDisplayName() != null) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getContactModel().getDisplayName())
                        .build());
            }

            // The phone list is not null-checked, unlike the other lists, so it must be non-null,
            // though it may be empty.
            if (contact.getContactModel().getPhoneNumberList().size() > 0) {
                for (PhoneNumberModel numberModel : contact.getContactModel().getPhoneNumberList()) {
                    int type = PhoneBookUtils.getPhoneLabelType(numberModel.getPhoneType());
                    // A recognised type stores only the TYPE constant. Otherwise the number is
                    // stored with TYPE_CUSTOM and the original text in LABEL; a "Car" label, for
                    // example, is kept as "Car".
                    if (type != ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM) {
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, numberModel.getPhoneNumber())
                                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, type)
                                .build());
                    } else {
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, numberModel.getPhoneNumber())
                                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM)
                                .withValue(ContactsContract.CommonDataKinds.Phone.LABEL, numberModel.getPhoneType())
                                .build());
                    }
                }
            }


            if (contact.getNote() != null) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.CommonDataKinds.Note.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Note.NOTE, contact.getNote())
                        .build());
            }


            if (contact.getNickname() != null) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.CommonDataKinds.Nickname.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Nickname.NAME, contact.getNickname())
                        .build());
            }


            // The phonetic name goes into a second StructuredName row of its own. Only
            // PHONETIC_GIVEN_NAME is set on that row, separate from the display-name row above.
            if (contact.getPhoneticName() != null) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME, contact.getPhoneticName())
                        .build());
            }


            // The organization row is always typed TYPE_WORK. Company and title both come from the
            // same organization object.
            if (contact.getOrganization() != null) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.CommonDataKinds.Organization.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK)
                        .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, contact.getOrganization().getOrganization())
                        .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, contact.getOrganization().getTitle())
                        .build());
            }

            if (contact.getEmails() != null && contact.getEmails().size() > 0) {
                for (Email email : contact.getEmails()) {
                    int type = PhoneBookUtils.getEmailLabelType(email.getType());
                    // Same split as for phones. A recognised label stores its TYPE constant; any
                    // other text, such as "School", is stored with TYPE_CUSTOM and kept in LABEL.
                    if (type != ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM) {
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID, 0)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Email.DATA, email.getEmail())
                                .withValue(ContactsContract.CommonDataKinds.Email.TYPE, type)
                                .build());
                    } else {
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID, 0)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Email.DATA, email.getEmail())
                                .withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM)
                                .withValue(ContactsContract.CommonDataKinds.Email.LABEL, email.getType())
                                .build());
                    }
                }
            }


            if (contact.getIms() != null && contact.getIms().size() > 0) {
                for (IM im : contact.getIms()) {
                    int type = PhoneBookUtils.getIMLabelType(im.getType());
                    // A recognised protocol is stored as its PROTOCOL constant. Otherwise the row
                    // uses PROTOCOL_CUSTOM with the raw type text in CUSTOM_PROTOCOL, so a type
                    // such as "Chat" is kept as written.
                    if (type != -1) {
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(ContactsContract.CommonDataKinds.Im.RAW_CONTACT_ID, 0)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Im.DATA, im.getName())
                                .withValue(ContactsContract.CommonDataKinds.Im.PROTOCOL, type)
                                .build());
                    } else {
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(ContactsContract.CommonDataKinds.Im.RAW_CONTACT_ID, 0)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Im.DATA, im.getName())
                                .withValue(ContactsContract.CommonDataKinds.Im.PROTOCOL, ContactsContract.CommonDataKinds.Im.PROTOCOL_CUSTOM)
                                .withValue(ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL, im.getType())
                                .build());
                    }
                }
            }


            // One URL row is added per website string. The strings are passed through as they are,
            // with no type given to the rows.
            if (contact.getWebsites() != null) {
                for (String website : contact.getWebsites()) {
                    ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.CommonDataKinds.Website.RAW_CONTACT_ID, 0)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Website.URL, website)
                            .build());
                }
            }


            if (contact.getEvents() != null && contact.getEvents().size() > 0) {
                for (Event event : contact.getEvents()) {
                    int type = PhoneBookUtils.getEventLabelType(event.getType());
                    // The date string is stored in START_DATE unchanged. Recognised event types go
                    // into TYPE; any other text becomes TYPE_CUSTOM with the text kept in LABEL.
                    if (type != ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM) {
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(ContactsContract.CommonDataKinds.Event.RAW_CONTACT_ID, 0)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Event.START_DATE, event.getDate())
                                .withValue(ContactsContract.CommonDataKinds.Event.TYPE, type)
                                .build());
                    } else {
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(ContactsContract.CommonDataKinds.Event.RAW_CONTACT_ID, 0)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Event.START_DATE, event.getDate())
                                .withValue(ContactsContract.CommonDataKinds.Event.TYPE, ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM)
                                .withValue(ContactsContract.CommonDataKinds.Event.LABEL, event.getType())
                                .build());
                    }
                }
            }


            if (contact.getRelationships() != null && contact.getRelationships().size() > 0) {
                for (Relationship relationship : contact.getRelationships()) {
                    int type = PhoneBookUtils.getRelationshipLabelType(relationship.getType());
                    // The related person's name goes into Relation.NAME. An unmatched relationship
                    // text is kept in LABEL next to TYPE_CUSTOM.
                    if (type != ContactsContract.CommonDataKinds.Relation.TYPE_CUSTOM) {
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(ContactsContract.CommonDataKinds.Relation.RAW_CONTACT_ID, 0)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Relation.NAME, relationship.getName())
                                .withValue(ContactsContract.CommonDataKinds.Relation.TYPE, type)
                                .build());
                    } else {
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(ContactsContract.CommonDataKinds.Relation.RAW_CONTACT_ID, 0)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Relation.NAME, relationship.getName())
                                .withValue(ContactsContract.CommonDataKinds.Relation.TYPE, ContactsContract.CommonDataKinds.Relation.TYPE_CUSTOM)
                                .withValue(ContactsContract.CommonDataKinds.Relation.LABEL, relationship.getType())
                                .build());
                    }
                }
            }


            if (contact.getAddresses() != null && contact.getAddresses().size() > 0) {
                for (Address address : contact.getAddresses()) {
                    int type = PhoneBookUtils.getAddressLabelType(address.getType());
                    // The address fields map one to one onto the postal columns: state goes to
                    // REGION and zip code to POSTCODE. Only the TYPE and LABEL handling differs
                    // between the two branches.
                    if (type != ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM) {
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(ContactsContract.CommonDataKinds.StructuredPostal.RAW_CONTACT_ID, 0)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.STREET, address.getStreet())
                                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POBOX, address.getPoBox())
                                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD, address.getNeighborhood())
                                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.CITY, address.getCity())
                                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.REGION, address.getState())
                                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, address.getZipCode())
                                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, type)
                                .build());
                    } else {
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference(ContactsContract.CommonDataKinds.StructuredPostal.RAW_CONTACT_ID, 0)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.STREET, address.getStreet())
                                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POBOX, address.getPoBox())
                                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.NEIGHBORHOOD, address.getNeighborhood())
                                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.CITY, address.getCity())
                                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.REGION, address.getState())
                                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, address.getZipCode())
                                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM)
                                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.LABEL, address.getType())
                                .build());
                    }
                }
            }


            // Only the map's keys are used, and each key is written as GROUP_ROW_ID. getGroups()
            // is not null-checked, so it must return a map, even an empty one.
            for (String groupTitle : contact.getGroups().keySet()) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.CommonDataKinds.GroupMembership.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupTitle)
                        .build());
            }


            // The photo is held as a URI string. It is loaded through MediaStore, re-encoded as
            // PNG, and marked IS_SUPER_PRIMARY so it becomes the contact's main photo.
            if (contact.getContactModel().getDisplayPhoto() != null) {
                Uri imgUri = Uri.parse(contact.getContactModel().getDisplayPhoto());
                if (imgUri != null && context != null) {
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imgUri);
                        if (bitmap != null) {
                            // Set display photo for contact
                            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                    .withValueBackReference(ContactsContract.CommonDataKinds.Photo.RAW_CONTACT_ID, 0)
                                    .withValue(ContactsContract.Data.IS_SUPER_PRIMARY, 1)
                                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                                    .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, getBytesFromBitmap(bitmap))
                                    .build());
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            try {
                // All operations for this contact are applied in one batch. results[0] belongs to
                // the raw-contact insert, and its URI ends in the new row id, so
                // ".../raw_contacts/57" gives 57.
                ContentProviderResult[] results = context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
                if (results.length > 0) {
                    String myString = results[0].uri.toString();
                    int myInt = Integer.parseInt(myString.substring(myString.lastIndexOf("/") + 1));
                    contact.getContactModel().setRawContactId(myInt);
                }
                // The query looks for phone rows of the new raw contact and reads CONTACT_ID and
                // LOOKUP_KEY from the first one. If the contact has no phone number, moveToFirst
                // returns false and the model's id and lookup key are left as they were.
                Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                        new String[]{ContactsContract.Data.CONTACT_ID, ContactsContract.Data.LOOKUP_KEY},
                        ContactsContract.Data.RAW_CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "='"
                                + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'",
                        new String[]{String.valueOf(contact.getContactModel().getRawContactId())}, null);

                if (cursor.moveToFirst()) {
                    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID));
                    String lookupKey = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.LOOKUP_KEY));
                    contact.getContactModel().setId(Integer.parseInt(id));
                    contact.getContactModel().setLookup(lookupKey);
                }
                cursor.close();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
