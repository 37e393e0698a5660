/*
 * Room entity for the "matter" table, keyed by offer_id, that records a task's id, type, target
 * seconds, two rewards, two timestamps, required open days and a finished flag. The
 * twelve-argument constructor chooses defaults through a bitmask, and the no-argument constructor
 * passes a mask that defaults every field. updateTask changes the task's parameters in place, and
 * resetTask clears finished and sets taskCreateTime again. equals and hashCode both cover all ten
 * fields.
 */
package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "matter")
public final class MatterEntity {

  /**
   * id
   */
  @PrimaryKey
  @ColumnInfo(name = "offer_id")
  private int offerId;

  /**
   * 任务id
   */
  @ColumnInfo(name = "task_id")
  private int taskId;

  /**
   * 任务类型
   */
  @ColumnInfo(name = "task_type")
  private int taskType;

  /**
   * 任务需要时长
   */
  @ColumnInfo(name = "task_target_second")
  private int taskTargetSecond;

  @ColumnInfo(name = "reward")
  private int reward;

  @ColumnInfo(name = "reward_t2")
  private int rewardT2;

  @ColumnInfo(name = "create_time")
  private long createTime;

  /**
   * Unlike createTime, this value is set again by resetTask each time the task restarts.
   */
  @ColumnInfo(name = "task_create_time")
  private long taskCreateTime;

  /**
   * 任务需要打开天数
   */
  @ColumnInfo(name = "open_days")
  private int openDays;

  /**
   * 任务是否完成
   */
  private boolean finished;

  /**
   * Mask 1023 has bits 0x1 through 0x200 all set, so every field takes its default: zero, false,
   * and createTime set to the current time.
   */
  public MatterEntity()  {
    this(0, 0, 0,0,0, 0,
        0L, 0L,  0, false, 1023, null);
  }

  public MatterEntity( int offerId, int taskId, int taskType, int taskTargetSecond,int reward, int rewardT2,
      long createTime, long taskCreateTime,  int openDays, boolean finished) {
    this.offerId = offerId;
    this.taskId = taskId;
    this.taskType = taskType;
    this.taskTargetSecond = taskTargetSecond;
    this.reward = reward;
    this.rewardT2 = rewardT2;
    this.createTime = createTime;
    this.taskCreateTime = taskCreateTime;
    this.openDays = openDays;
    this.finished = finished;
  }

  // Each bit set in mask replaces the matching argument with its default value.
  public MatterEntity(int offerId, int taskId, int taskType, int taskTargetSecond, int reward, int rewardT2,
      long createTime, long taskCreateTime, int openDays, boolean finished, int mask, DefaultParamsMarker marker) {
    // Bit 0x40 defaults createTime to the current time instead of zero; for example, mask 0x41
    // sets offerId to 0 and createTime to now. Bit 0x200 forces finished to false. The marker
    // argument is not used.
    this((mask & 1) != 0 ? 0 : offerId, (mask & 2) != 0 ? 0 : taskId, (mask & 4) != 0 ? 0 : taskType,
        (mask & 8) != 0 ? 0 : taskTargetSecond, (mask & 0x10) != 0 ? 0 : reward,
        (mask & 0x20) != 0 ? 0 : rewardT2, (mask & 0x40) != 0 ? System.currentTimeMillis() : createTime,
        (mask & 0x80) != 0 ? 0L : taskCreateTime, (mask & 0x100) != 0 ? 0 : openDays,
        (mask & 0x200) == 0 ? finished : false);
  }

  public final int getRewardT2() {
    return rewardT2;
  }

  public final int getTaskType() {
    return taskType;
  }

  public final int getOfferId() {
    return offerId;
  }

  public final int getTaskId() {
    return taskId;
  }

  public final int getReward() {
    return reward;
  }

  public final long getTaskCreateTime() {
    return taskCreateTime;
  }

  public final int getOpenDays() {
    return openDays;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MatterEntity)) {
      return false;
    }
    MatterEntity other = (MatterEntity) o;
    if (offerId != other.offerId) {
      return false;
    }
    if (taskId != other.taskId) {
      return false;
    }
    if (taskType != other.taskType) {
      return false;
    }
    if (taskTargetSecond != other.taskTargetSecond) {
      return false;
    }
    if (reward != other.reward) {
      return false;
    }
    if (rewardT2 != other.rewardT2) {
      return false;
    }
    if (createTime != other.createTime) {
      return false;
    }
    if (taskCreateTime != other.taskCreateTime) {
      return false;
    }
    if (openDays != other.openDays) {
      return false;
    }
    return finished == other.finished;
  }

  public final void setOpenDays(int openDays) {
    this.openDays = openDays;
  }

  public final boolean getFinished() {
    return finished;
  }

  @Override
  public int hashCode() {
    // A multiply-by-31 chain over the same fields that equals compares. Long.hashCode folds each
    // long to an int, finished adds 1 or 0 at the end, and overflow simply wraps.
    int result = ((((((((offerId * 31 + taskId) * 31 + taskType) * 31 + taskTargetSecond) * 31 + reward) * 31
        + rewardT2) * 31 + Long.hashCode(createTime)) * 31 + Long.hashCode(taskCreateTime)) * 31 + openDays) * 31;
    return result + (finished ? 1 : 0);
  }

  public final void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public final long getCreateTime() {
    return createTime;
  }

  @Override
  public String toString() {
    return StringDecoder2.decode("") + offerId + StringDecoder2.decode("") + taskId
        + StringDecoder2.decode("") + taskType + StringDecoder2.decode("") + taskTargetSecond
        + StringDecoder2.decode("") + reward + StringDecoder2.decode("") + rewardT2
        + StringDecoder2.decode("") + createTime + StringDecoder2.decode("") + taskCreateTime
        + StringDecoder2.decode("") + openDays + StringDecoder2.decode("") + finished + ")";
  }

  /**
   * Leaves offerId, taskType, createTime, taskCreateTime and finished unchanged; resetTask is the
   * method that restarts the task's timing and completion state.
   */
  public final void updateTask(int taskId, int taskTargetSecond, int openDays, int reward, int rewardT2) {
    this.openDays = openDays;
    this.taskId = taskId;
    this.taskTargetSecond = taskTargetSecond;
    this.reward = reward;
    this.rewardT2 = rewardT2;
  }

  public final void resetTask()  {
    finished = false;
    TimeKeeper timeKeeper = TimeKeeper.INSTANCE;
    // Uses TimeKeeper's clock when it reports a time as available, and falls back to device time
    // otherwise.
    taskCreateTime =
        (timeKeeper.isTimeAvailable()) ? timeKeeper.getNowMillis()
            : System.currentTimeMillis();
  }

  public final int getTaskTargetSecond() {
    return taskTargetSecond;
  }
}
