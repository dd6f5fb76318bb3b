/*
 * Carries one project: its number and side, manager and sales contacts, status, stage title, end
 * time, three file values, a contact bean, a list of payment stages and a list of finish records.
 * The whole tree is Parcelable. Project.writeToParcel writes its own fields, then the contact as a
 * nested Parcelable, then the two lists as typed lists, with each element writing itself. The
 * Parcel constructor reads everything back in the same order through the nested classes' CREATORs.
 * Only ContactBean has setters; the other classes are read-only.
 */
package com.mineren.nbjz.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Project implements Parcelable {
    private int id;
    private String projectNo;
    private String projectSide;
    private String managerName;
    private String managerPhone;
    private String saleName;
    private String salePhone;
    /**
     * projectStatus is an int code; this class gives its values no meaning.
     */
    private int projectStatus;
    private String projectStageTitle;
    private String endTime;
    /**
     * configFile, addorpFile and projectFile also exist on ContactBean; the two copies are
     * separate fields, and nothing here keeps them equal.
     */
    private String configFile;
    private String addorpFile;
    private String projectFile;
    /**
     * contact may be null; writeParcelable and readParcelable carry a null through the parcel.
     */
    private ContactBean contact;
    private List<ProgressListBean> progressList;
    private List<FinishListBean> finishList;

    public int getId() {
        return id;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public String getProjectSide() {
        return projectSide;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public String getSaleName() {
        return saleName;
    }

    public String getSalePhone() {
        return salePhone;
    }

    public int getProjectStatus() {
        return projectStatus;
    }

    public String getProjectStageTitle() {
        return projectStageTitle;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getConfigFile() {
        return configFile;
    }

    public String getAddorpFile() {
        return addorpFile;
    }

    public String getProjectFile() {
        return projectFile;
    }

    public ContactBean getContact() {
        return contact;
    }

    public List<ProgressListBean> getProgressList() {
        return progressList;
    }

    public List<FinishListBean> getFinishList() {
        return finishList;
    }

    /**
     * Returns 0 because no field is a file descriptor that needs special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the parcel format, and the Parcel constructor must read the same
     * types in the same sequence: an int, six strings, an int, five strings, the contact, then the
     * two lists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.projectNo);
        dest.writeString(this.projectSide);
        dest.writeString(this.managerName);
        dest.writeString(this.managerPhone);
        dest.writeString(this.saleName);
        dest.writeString(this.salePhone);
        dest.writeInt(this.projectStatus);
        dest.writeString(this.projectStageTitle);
        dest.writeString(this.endTime);
        dest.writeString(this.configFile);
        dest.writeString(this.addorpFile);
        dest.writeString(this.projectFile);
        // Writes the class name before the contact's fields, which is why the reader passes
        // ContactBean's class loader.
        dest.writeParcelable(this.contact, flags);
        // Each list is written as its size followed by each element, or as -1 alone when the list
        // is null.
        dest.writeTypedList(this.progressList);
        dest.writeTypedList(this.finishList);
    }

    public Project() {
    }

    /**
     * Mirrors writeToParcel step by step. Reading an int where a string was written, or swapping
     * the two lists, would shift every later value and corrupt the object.
     */
    protected Project(Parcel in) {
        this.id = in.readInt();
        this.projectNo = in.readString();
        this.projectSide = in.readString();
        this.managerName = in.readString();
        this.managerPhone = in.readString();
        this.saleName = in.readString();
        this.salePhone = in.readString();
        this.projectStatus = in.readInt();
        this.projectStageTitle = in.readString();
        this.endTime = in.readString();
        this.configFile = in.readString();
        this.addorpFile = in.readString();
        this.projectFile = in.readString();
        // The class loader lets readParcelable resolve ContactBean.CREATOR from the stored class
        // name.
        this.contact = in.readParcelable(ContactBean.class.getClassLoader());
        // Rebuilds each list with its element type's CREATOR; a list written as null comes back
        // null, and an empty one comes back as an empty list.
        this.progressList = in.createTypedArrayList(ProgressListBean.CREATOR);
        this.finishList = in.createTypedArrayList(FinishListBean.CREATOR);
    }

    /**
     * Lets Android rebuild a Project from a parcel, for example when it arrives as an Intent
     * extra.
     */
    public static final Creator<Project> CREATOR = new Creator<Project>() {
        @Override
        public Project createFromParcel(Parcel source) {
            return new Project(source);
        }

        @Override
        public Project[] newArray(int size) {
            return new Project[size];
        }
    };

    /**
     * Holds a contact url and its own three file values. Unlike the other nested classes it has
     * setters, so its values can change after it is built.
     */
    public static class ContactBean implements Parcelable {
        private String contactUrl;
        private String configFile;
        private String addorpFile;
        private String projectFile;

        public String getContactUrl() {
            return contactUrl;
        }

        public void setContactUrl(String contactUrl) {
            this.contactUrl = contactUrl;
        }

        public String getConfigFile() {
            return configFile;
        }

        public void setConfigFile(String configFile) {
            this.configFile = configFile;
        }

        public String getAddorpFile() {
            return addorpFile;
        }

        public void setAddorpFile(String addorpFile) {
            this.addorpFile = addorpFile;
        }

        public String getProjectFile() {
            return projectFile;
        }

        public void setProjectFile(String projectFile) {
            this.projectFile = projectFile;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes four strings; ContactBean(Parcel) reads them back in this order.
            dest.writeString(this.contactUrl);
            dest.writeString(this.configFile);
            dest.writeString(this.addorpFile);
            dest.writeString(this.projectFile);
        }

        public ContactBean() {
        }

        protected ContactBean(Parcel in) {
            this.contactUrl = in.readString();
            this.configFile = in.readString();
            this.addorpFile = in.readString();
            this.projectFile = in.readString();
        }

        public static final Creator<ContactBean> CREATOR = new Creator<ContactBean>() {
            @Override
            public ContactBean createFromParcel(Parcel source) {
                return new ContactBean(source);
            }

            @Override
            public ContactBean[] newArray(int size) {
                return new ContactBean[size];
            }
        };
    }

    /**
     * One project stage with its title and price. The price is a string, so any arithmetic on it
     * needs parsing first.
     */
    public static class ProgressListBean implements Parcelable {
        private String stageTitle;
        private String stagePrice;

        public String getStageTitle() {
            return stageTitle;
        }

        public String getStagePrice() {
            return stagePrice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.stageTitle);
            dest.writeString(this.stagePrice);
        }

        public ProgressListBean() {
        }

        protected ProgressListBean(Parcel in) {
            // Reads title and then price, matching writeToParcel.
            this.stageTitle = in.readString();
            this.stagePrice = in.readString();
        }

        public static final Creator<ProgressListBean> CREATOR = new Creator<ProgressListBean>() {
            @Override
            public ProgressListBean createFromParcel(Parcel source) {
                return new ProgressListBean(source);
            }

            @Override
            public ProgressListBean[] newArray(int size) {
                return new ProgressListBean[size];
            }
        };
    }

    /**
     * One finish record with a creation time, content text and a list of attached files, each a
     * FilesBean.
     */
    public static class FinishListBean implements Parcelable {
        private String createTime;
        private String content;
        private List<FilesBean> files;

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.createTime);
            dest.writeString(this.content);
            // The files list goes last, as a typed list, after the two strings.
            dest.writeTypedList(this.files);
        }

        public FinishListBean() {
        }

        protected FinishListBean(Parcel in) {
            this.createTime = in.readString();
            this.content = in.readString();
            // FilesBean.CREATOR rebuilds each file entry; a files list written as null reads back
            // as null.
            this.files = in.createTypedArrayList(FilesBean.CREATOR);
        }

        public static final Creator<FinishListBean> CREATOR = new Creator<FinishListBean>() {
            @Override
            public FinishListBean createFromParcel(Parcel source) {
                return new FinishListBean(source);
            }

            @Override
            public FinishListBean[] newArray(int size) {
                return new FinishListBean[size];
            }
        };

        /**
         * One attached file, known only by its url string, which is all it writes to a parcel.
         */
        public static class FilesBean implements Parcelable {
            private String opUrl;

            public String getOpUrl() {
                return opUrl;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.opUrl);
            }

            public FilesBean() {
            }

            protected FilesBean(Parcel in) {
                // Reads the single string that FilesBean.writeToParcel wrote.
                this.opUrl = in.readString();
            }

            public static final Creator<FilesBean> CREATOR = new Creator<FilesBean>() {
                @Override
                public FilesBean createFromParcel(Parcel source) {
                    return new FilesBean(source);
                }

                @Override
                public FilesBean[] newArray(int size) {
                    return new FilesBean[size];
                }
            };
        }
    }
}
