// Binder interface between MessageService and GuardService: they only bind to each other to keep
// both processes alive, so it declares no methods.
package ycyh.com.driver;

interface ProcessConnection {
}
