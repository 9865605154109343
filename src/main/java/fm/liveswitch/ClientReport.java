/*
 * Holds one client's identifier and its message and byte counters as a report that can be
 * converted to and from JSON. Serialization fills a string map: the base report writes its own
 * entries first, then this class adds the id and any counters that are set. Deserialization
 * creates an empty instance and passes each property name and raw value to deserializeProperties,
 * which also lets the base class handle the property first. The array helpers reuse the
 * single-object converters for each element.
 */
package fm.liveswitch;

import java.util.ArrayList;
import java.util.HashMap;

public class ClientReport extends Report
{
    private String _id;

    /**
     * serializeProperties calls getHasValue on each counter directly, so the counters start as
     * empty NullableLong instances and must stay non-null.
     */
    private NullableLong _messageBytesReceived = new NullableLong();

    private NullableLong _messageBytesSent = new NullableLong();

    private NullableLong _messagesReceived = new NullableLong();

    private NullableLong _messagesSent = new NullableLong();

    public ClientReport()
    {
    }

    /**
     * Convert to JSON string.
     * @return JSON string.
     */
    public String toJson()
    {
        // Delegates to the static overload so that both entry points use the same property
        // callback.
        return ClientReport.toJson(this);
    }
    public static String toJson(ClientReport value)
    {
        // JsonSerializer passes this callback a property map to fill, and the output contains only
        // the keys written into that map.
        return JsonSerializer.serializeObject(value, new IAction2<ClientReport, HashMap<String, String>>()
        {
            public void invoke(ClientReport obj, HashMap<String, String> properties)
            {
                obj.serializeProperties(properties);
            }
        });
    }

    public static ClientReport fromJson(String json)
    {
        // The factory supplies a fresh report and the second callback runs for each JSON property,
        // so fields missing from the JSON keep their defaults: a null id and unset counters.
        return JsonSerializer.deserializeObject(json, new IFunction0<ClientReport>()
        {
            public ClientReport invoke()
            {
                return new ClientReport();
            }
        }, new IAction3<ClientReport, String, String>()
        {
            public void invoke(ClientReport obj, String property, String value)
            {
                obj.deserializeProperties(property, value);
            }
        });
    }

    public static ClientReport[] fromJsonArray(String json)
    {
        // Each element string is converted by fromJson, so array elements follow the same rules as
        // single reports.
        ArrayList<ClientReport> list = JsonSerializer.deserializeObjectArray(json, new IFunctionDelegate1<String, ClientReport>()
        {
            public ClientReport invoke(String json)
            {
                return ClientReport.fromJson(json);
            }

            public String getId() {
                return "fm.liveswitch.ClientReport.fromJson";
            }
        });
        // A null result from the serializer is returned as null rather than as an empty array.
        if (list == null)
        {
            return null;
        }
        else
        {
            return list.toArray(new ClientReport[0]);
        }
    }

    public static String toJsonArray(ClientReport[] array)
    {
        return JsonSerializer.serializeObjectArray(array, new IFunctionDelegate1<ClientReport, String>()
        {
            public String invoke(ClientReport obj)
            {
                return ClientReport.toJson(obj);
            }

            public String getId() {
                return "fm.liveswitch.ClientReport.toJson";
            }
        });
    }

    public void deserializeProperties(String property, String value)
    {
        // The base report gets each property first, and names that match none of the keys below
        // are not changed by this class.
        super.deserializeProperties(property, value);

        // A null property name is skipped rather than compared against the keys.
        if (property != null)
        {
            if (Global.equals(property, "id"))
            {
                this.setId(JsonSerializer.deserializeString(value));
            }
            else if (Global.equals(property, "messagesSent"))
            {
                this.setMessagesSent(JsonSerializer.deserializeLong(value));
            }
            else if (Global.equals(property, "messageBytesSent"))
            {
                this.setMessageBytesSent(JsonSerializer.deserializeLong(value));
            }
            else if (Global.equals(property, "messagesReceived"))
            {
                this.setMessagesReceived(JsonSerializer.deserializeLong(value));
            }
            else if (Global.equals(property, "messageBytesReceived"))
            {
                this.setMessageBytesReceived(JsonSerializer.deserializeLong(value));
            }
        }
    }

    /**
     * Gets the ID of the client.
     */
    public String getId()
    {
        return _id;
    }
    public void setId(String id)
    {
        _id = id;
    }

    public NullableLong getMessageBytesReceived()
    {
        return _messageBytesReceived;
    }
    public void setMessageBytesReceived(NullableLong messageBytesReceived)
    {
        _messageBytesReceived = messageBytesReceived;
    }

    public NullableLong getMessageBytesSent()
    {
        return _messageBytesSent;
    }
    public void setMessageBytesSent(NullableLong messageBytesSent)
    {
        _messageBytesSent = messageBytesSent;
    }

    public NullableLong getMessagesReceived()
    {
        return _messagesReceived;
    }
    public void setMessagesReceived(NullableLong messagesReceived)
    {
        _messagesReceived = messagesReceived;
    }

    public NullableLong getMessagesSent()
    {
        return _messagesSent;
    }
    public void setMessagesSent(NullableLong messagesSent)
    {
        _messagesSent = messagesSent;
    }

    /**
     * Compares only this class's fields, the id with Global.equals and each counter with
     * Utility.nullableLongEquals, and returns false at the first mismatch. Fields held by the base
     * report are not compared.
     */
    public boolean isEquivalent(ClientReport other)
    {
        if (other == null)
        {
            return false;
        }
        if (!Global.equals(this.getId(), other.getId()))
        {
            return false;
        }
        if (!Utility.nullableLongEquals(this.getMessagesSent(), other.getMessagesSent()))
        {
            return false;
        }
        if (!Utility.nullableLongEquals(this.getMessageBytesSent(), other.getMessageBytesSent()))
        {
            return false;
        }
        if (!Utility.nullableLongEquals(this.getMessagesReceived(), other.getMessagesReceived()))
        {
            return false;
        }
        if (!Utility.nullableLongEquals(this.getMessageBytesReceived(), other.getMessageBytesReceived()))
        {
            return false;
        }
        return true;
    }

    public void serializeProperties(HashMap<String, String> properties)
    {
        super.serializeProperties(properties);

        // A null id and counters without a value are left out, so a report with only messagesSent
        // set to 5 writes just that key besides the base entries. Reading that JSON back leaves
        // the other fields at their defaults.
        if (this.getId() != null)
        {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "id", JsonSerializer.serializeString(this.getId()));
        }
        if (this.getMessagesSent().getHasValue())
        {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "messagesSent", JsonSerializer.serializeLong(this.getMessagesSent()));
        }
        if (this.getMessageBytesSent().getHasValue())
        {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "messageBytesSent", JsonSerializer.serializeLong(this.getMessageBytesSent()));
        }
        if (this.getMessagesReceived().getHasValue())
        {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "messagesReceived", JsonSerializer.serializeLong(this.getMessagesReceived()));
        }
        if (this.getMessageBytesReceived().getHasValue())
        {
            HashMapExtensions.set(HashMapExtensions.getItem(properties), "messageBytesReceived", JsonSerializer.serializeLong(this.getMessageBytesReceived()));
        }
    }
}
