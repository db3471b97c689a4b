# Stand-in for the app's web server: python3 stubs/server.py PORT DATA_FILE. Updates last while it runs.
import json, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qsl

data = json.load(open(sys.argv[2]))
users = {user["rcpt_no"]: user for user in data["participants"]}


class Handler(BaseHTTPRequestHandler):
    def answer(self, body, kind="application/json"):
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.end_headers()
        self.wfile.write(body.encode())

    def do_GET(self):  # new.php
        self.answer("<ul>%s</ul>" % "".join("<li>%s</li>" % item for item in data["news"]), "text/html")

    def do_POST(self):
        form = dict(parse_qsl(self.rfile.read(int(self.headers["Content-Length"])).decode(), keep_blank_values=True))
        user = users.get(form.get("rcpt_no"))
        if self.path == "/Login.php":
            ok = user is not None and user["password"] == form.get("password")
            self.answer(json.dumps(dict(user, success=True) if ok else {"success": False}))
        elif self.path == "/Update.php":
            if user:
                user.update(form)
            self.answer(json.dumps({"success": user is not None}))
        else:
            self.send_error(404)


HTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
