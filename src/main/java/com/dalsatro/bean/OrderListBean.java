package com.dalsatro.bean;

import java.util.List;

public class OrderListBean {

    private int totalPage;
    private List<RecordsBean> records;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {

        private String orderCode;
        private int orderType;
        private int orderStatus;
        private String unitPrice;
        private int num;
        private String amount;
        private List<GoodsDtosBean> goodsDtos;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public List<GoodsDtosBean> getGoodsDtos() {
            return goodsDtos;
        }

        public void setGoodsDtos(List<GoodsDtosBean> goodsDtos) {
            this.goodsDtos = goodsDtos;
        }

        public static class GoodsDtosBean {

            private String name;
            private String title;
            private String headPic;
            private String produceArea;
            private String haveYear;
            private String perOutput;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public String getProduceArea() {
                return produceArea;
            }

            public void setProduceArea(String produceArea) {
                this.produceArea = produceArea;
            }

            public String getHaveYear() {
                return haveYear;
            }

            public void setHaveYear(String haveYear) {
                this.haveYear = haveYear;
            }

            public String getPerOutput() {
                return perOutput;
            }

            public void setPerOutput(String perOutput) {
                this.perOutput = perOutput;
            }
        }
    }
}
