import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The save slot: Records in the phone's record store of the given name.
 */
public class Rms
{
	RecordStore store;

	public Rms(String name)
	{
		try {
			store = RecordStore.openRecordStore(name, true);
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}

	// null when there is no such record
	public Record getRecord(int id)
	{
		try {
			return new Record(store.getRecord(id));
		} catch (Exception e) {
			return null;
		}
	}

	public void addRecord(Record record)
	{
		byte[] b = record.getBytes();
		try {
			store.addRecord(b, 0, b.length);
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}

	public void setRecord(Record record, int id)
	{
		byte[] b = record.getBytes();
		try {
			store.setRecord(id, b, 0, b.length);
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}
}
