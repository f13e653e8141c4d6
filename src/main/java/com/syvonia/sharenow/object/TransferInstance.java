/*
 * Loads, in order, a group, its peer assignee, that peer's device row and a connection to it, with
 * each step using the key found by the previous one. A failure at any step throws the matching
 * not-found exception, so no instance is built half-filled. The four parts are fixed once
 * construction ends.
 */
package com.syvonia.sharenow.object;

import com.syvonia.sharenow.database.AccessDatabase;
import com.syvonia.sharenow.exception.AssigneeNotFoundException;
import com.syvonia.sharenow.exception.ConnectionNotFoundException;
import com.syvonia.sharenow.exception.DeviceNotFoundException;
import com.syvonia.sharenow.exception.TransferGroupNotFoundException;

import java.util.List;

/**
 * A transfer group with its peer, loaded together: the group, its assignee, that device and the
 * connection it is reached through (the assignee's adapter, or else the device's newest one).
 */
public class TransferInstance {
    private final TransferGroup mGroup;
    private final TransferGroup.Assignee mAssignee;
    private final NetworkDevice mDevice;
    private final NetworkDevice.Connection mConnection;

    /**
     * The group's first assignee is the peer.
     */
    public TransferInstance(AccessDatabase database, long groupId) throws TransferGroupNotFoundException,
            AssigneeNotFoundException, DeviceNotFoundException, ConnectionNotFoundException {
        this(database, groupId, null);
    }

    public TransferInstance(AccessDatabase database, long groupId, String deviceId)
            throws TransferGroupNotFoundException, AssigneeNotFoundException, DeviceNotFoundException,
            ConnectionNotFoundException {
        mGroup = new TransferGroup(groupId);
        // A missing row ends construction with one of the declared not-found exceptions.
        database.reconstruct(mGroup);

        // Without a device id, the first assignee from getAssignees is taken; a group without
        // assignees throws AssigneeNotFoundException.
        if (deviceId == null) {
            List<TransferGroup.Assignee> assignees = database.getAssignees(groupId);
            if (assignees.isEmpty())
                throw new AssigneeNotFoundException();
            mAssignee = assignees.get(0);
        } else {
            mAssignee = new TransferGroup.Assignee(groupId, deviceId);
            database.reconstruct(mAssignee);
        }

        mDevice = new NetworkDevice(mAssignee.deviceId);
        database.reconstruct(mDevice);

        // A known adapter picks the exact device-and-adapter connection row; otherwise
        // database.getConnection chooses one for the device.
        if (mAssignee.connectionAdapter != null) {
            mConnection = new NetworkDevice.Connection(mDevice.deviceId, mAssignee.connectionAdapter);
            database.reconstruct(mConnection);
        } else
            mConnection = database.getConnection(mDevice.deviceId);
    }

    public TransferGroup getGroup() {
        return mGroup;
    }

    public TransferGroup.Assignee getAssignee() {
        return mAssignee;
    }

    public NetworkDevice getDevice() {
        return mDevice;
    }

    public NetworkDevice.Connection getConnection() {
        return mConnection;
    }
}
